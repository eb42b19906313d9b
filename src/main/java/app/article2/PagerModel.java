/*
 * Holds a pager's state: the current page, three flags for paging and display, and a hasNext flag
 * derived from the page number.
 */
package app.article2;

public final class PagerModel {
  private final int currentPage;
  // True when the current page is past the first one
  private final boolean hasNext;
  private final boolean isPageNext;
  private final boolean enableNext;
  private final boolean showPager;

  public PagerModel(int currentPage, boolean isPageNext, boolean enableNext, boolean showPager) {
    this.currentPage = currentPage;
    this.isPageNext = isPageNext;
    this.enableNext = enableNext;
    this.showPager = showPager;
    // Derived from currentPage alone, so equals, hashCode and toString leave it out without losing
    // information. Example: page 1 gives false, page 2 gives true, and 0 or a negative page gives
    // false.
    this.hasNext = currentPage > 1;
  }

  public final int getCurrentPage() {
    return this.currentPage;
  }

  public final boolean getEnableNext() {
    return this.enableNext;
  }

  public final boolean getShowPager() {
    return this.showPager;
  }

  public final boolean isPageNext() {
    return this.isPageNext;
  }

  public final boolean hasNext() {
    return this.hasNext;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PagerModel)) {
      return false;
    }
    PagerModel other = (PagerModel) o;
    if (currentPage != other.currentPage) {
      return false;
    }
    if (isPageNext != other.isPageNext) {
      return false;
    }
    if (enableNext != other.enableNext) {
      return false;
    }
    return showPager == other.showPager;
  }

  @Override
  public int hashCode() {
    // Combines the same four fields as equals with multiplier 31, so models that are equal under
    // equals hash equally.
    return ((Integer.hashCode(currentPage) * 31 + Boolean.hashCode(isPageNext)) * 31 + Boolean.hashCode(enableNext)) * 31 + Boolean.hashCode(showPager);
  }

  @Override
  public String toString() {
    return "PagerModel(currentPage=" + currentPage + ", isPageNext=" + isPageNext + ", enableNext=" + enableNext + ", showPager=" + showPager + ")";
  }
}
