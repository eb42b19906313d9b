// Part of the card-payment SDK stand-in (jp.velnelin.android, not served here). The payment
// service that issues card tokens cannot be had here, so no token is ever issued: each token task
// checks the card fields as given and then answers with an error, which the app handles as a failed
// token request. A field that cannot be a card's is reported as such; a card that could be sent is
// reported as not reaching the service.
package jp.velnelin.android;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.velnelin.android.model.TenantId;
import jp.velnelin.android.model.Token;

final class UnavailableTokenService implements PayjpTokenService {

    UnavailableTokenService(String publicKey) {
        if (publicKey == null || publicKey.isEmpty()) {
            throw new IllegalArgumentException("The public key must be set.");
        }
    }

    @Override
    public Task<Token> createToken(String number, String cvc, String expMonth, String expYear, String name, TenantId tenantId) {
        return new RefusedTokenTask(number, cvc, expMonth, expYear);
    }

    private final class RefusedTokenTask implements Task<Token> {
        private final String number;
        private final String cvc;
        private final String expMonth;
        private final String expYear;
        private final AtomicBoolean executed = new AtomicBoolean();

        RefusedTokenTask(String number, String cvc, String expMonth, String expYear) {
            this.number = number;
            this.cvc = cvc;
            this.expMonth = expMonth;
            this.expYear = expYear;
        }

        @Override
        public void enqueue(Callback<Token> callback) {
            if (!executed.compareAndSet(false, true)) {
                throw new IllegalStateException("Already executed.");
            }
            String invalid = invalidField();
            Throwable error = invalid != null
                    ? new IllegalArgumentException("Invalid card " + invalid + ".")
                    : new IOException("The card payment service cannot be reached: no token was issued.");
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
        }

        private String invalidField() {
            if (number == null || !number.matches("\\d{12,19}") || !passesLuhn(number)) {
                return "number";
            }
            if (cvc == null || !cvc.matches("\\d{3,4}")) {
                return "cvc";
            }
            if (expMonth == null || !expMonth.matches("\\d{1,2}")
                    || Integer.parseInt(expMonth) < 1 || Integer.parseInt(expMonth) > 12) {
                return "expiration month";
            }
            if (expYear == null || !expYear.matches("\\d{2}|\\d{4}")) {
                return "expiration year";
            }
            return null;
        }
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
