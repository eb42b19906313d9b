// Stand-in for the card-payment SDK's Token (jp.velnelin.android.model, not served here): a card
// token issued by the payment service. The stand-in service issues none (see Payjp).
package jp.velnelin.android.model;

public final class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
