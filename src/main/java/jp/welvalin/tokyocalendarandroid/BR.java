package jp.welvalin.tokyocalendarandroid;

/**
 * Data binding variable ids, as the Android build generates them. Each value is the one the
 * binding classes compare against in setVariable and pass to notifyPropertyChanged, so that a
 * caller's setVariable(BR.x, ...) reaches the setter of the layout it inflated. Ids that no
 * binding class in the build declares have values of their own, and setVariable returns false
 * for them.
 */
public class BR {
  public static final int _all = 0;

  public static final int allReading = 180;

  public static final int article = 6;

  public static final int articleHeaderContent = 8;

  public static final int articleId = 9;

  public static final int articlePart = 10;

  public static final int bannerText = 16;

  public static final int canView = 68;

  public static final int cartItem = 155;

  public static final int comment = 25;

  public static final int displayParts = 2;

  public static final int handler = 60;

  public static final int hasPrivilege = 13;

  public static final int hideFlag = 66;

  public static final int if_salon_member = 76;

  public static final int isLogined = 96;

  public static final int newTopic = 127;

  public static final int playAt = 27;

  public static final int productCartItem = 133;

  public static final int productPurchaseHistory = 135;

  public static final int productSku = 137;

  public static final int storeProductTag = 157;
}
