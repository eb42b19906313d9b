// Stand-in for the card-payment SDK's PayjpTokenService (jp.velnelin.android, not served here):
// creates card tokens. Only the called member is here; Payjp.token() hands out the service.
package jp.velnelin.android;

import jp.velnelin.android.model.TenantId;
import jp.velnelin.android.model.Token;

public interface PayjpTokenService {

    Task<Token> createToken(String number, String cvc, String expMonth, String expYear, String name, TenantId tenantId);
}
