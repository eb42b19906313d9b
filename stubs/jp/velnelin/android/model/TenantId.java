// Stand-in for the card-payment SDK's TenantId (jp.velnelin.android.model, not served here): the
// id of the tenant a token is created for.
package jp.velnelin.android.model;

public final class TenantId {

    private final String id;

    public TenantId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
