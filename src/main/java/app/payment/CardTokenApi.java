/*
 * Declares the card tokenization operations, each returning a TokenCall. It also has a static
 * helper that builds a CardTokenRequest from separate card fields and passes it to an
 * implementation's createToken.
 */
package app.payment;

import app.cardinput.CardInfo;

import jp.velnelin.android.model.TokenId;

import kotlin.jvm.internal.Intrinsics;

public interface CardTokenApi {
    String getApiKey();

    CardTokenSource getTokenSource();

    TokenCall createTokenForCard(CardInfo cardInfo);

    TokenCall createToken(CardTokenRequest req);

    TokenCall fetchToken(TokenId tokenId);

    /**
     * Classes nested in an interface are implicitly public and static, so the helper is called as
     * CardTokenApi.CardTokenHelper.createToken(api, ...) with no instance.
     */
    abstract class CardTokenHelper {
        // Builds a request from the card fields and creates a token from it
        public static TokenCall createToken(CardTokenApi api,
                                           String number,
                                           String cvc,
                                           String expMonth,
                                           String expYear,
                                           String cardholderName,
                                           CardInfo cardInfo) {
            // Only the four card fields are null-checked here; api, cardholderName and cardInfo
            // reach the request unchecked.
            Intrinsics.checkNotNullParameter(number, "number");
            Intrinsics.checkNotNullParameter(cvc, "cvc");
            Intrinsics.checkNotNullParameter(expMonth, "expMonth");
            Intrinsics.checkNotNullParameter(expYear, "expYear");
            return api.createToken(new CardTokenRequest(
                    number,
                    cvc,
                    expMonth,
                    expYear,
                    cardholderName,
                    cardInfo
            ));
        }
    }

    TokenCall createTokenFromForm(String number, String cvc, String expMonth, String expYear, String cardholderName, CardInfo cardInfo);
}
