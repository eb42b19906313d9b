/*
 * Models the state of each card form field as an immutable value. Each value holds the raw text
 * the user typed, the parsed value (null when none was produced) and an optional error. The
 * abstract base fixes the three accessors and derives hasValue from getValue. The nested number,
 * expiration, CVC and holder-name classes narrow getValue to String or CardExpiration, and the
 * number state also carries a card brand. Each subclass defines value equality over all of its
 * fields, so two states built from the same arguments compare equal and hash alike.
 */
package app.cardinput;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.velnelin.android.model.CardBrand;

import kotlin.jvm.internal.Intrinsics;

/**
 * カード入力欄の入力状態を表現したモデル
 */
public abstract class CardInputState {

    /**
     * The private constructor lets only classes nested in this one extend it, which limits the
     * subclasses to the four declared here.
     */
    private CardInputState() {
    }

    /**
     * 入力された値そのものを表します。
     *
     * @return ユーザが入力した文字列
     */
    @Nullable
    public abstract String getInput();

    /**
     * 入力された値をパースした型を表します。
     *
     * @return 入力されたデータを表す型情報（{@link String} や {@link CardExpiration} など）
     */
    @Nullable
    public abstract Object getValue();

    /**
     * Each subclass here returns its stored error, which may be null. The error is independent of
     * hasValue, so a state can carry both a value and an error.
     */
    public abstract FormInputError getErrorMessage();

    /**
     * 入力値があるかどうかを返します。
     *
     * @return 値が保持されている場合はtrueが、そうでなければfalseが返ります。
     */
    public final boolean hasValue() {
        // Looks only at the parsed value and not at the error, so a state with non-null input but
        // null value returns false.
        return getValue() != null;
    }

    /**
     * クレジットカードの番号の入力状態を表します。
     */
    public static final class CardNumberInput extends CardInputState {

        @Nullable
        private final String input;
        @Nullable
        private final String value;
        @Nullable
        private final FormInputError errorMessage;
        /**
         * Required, unlike the other fields: the constructor rejects a null brand, so getBrand
         * never returns null.
         */
        @NonNull
        private final CardBrand brand;

        public CardNumberInput(@Nullable String input,
                               @Nullable String value,
                               @Nullable FormInputError errorMessage,
                               @NonNull CardBrand brand) {
            // Throws before any field is assigned when brand is null. Input, value and error may
            // each be null.
            Intrinsics.checkNotNullParameter(brand, "brand");

            this.input = input;
            this.value = value;
            this.errorMessage = errorMessage;
            this.brand = brand;
        }

        @Nullable
        @Override
        public String getInput() {
            return this.input;
        }

        @Nullable
        @Override
        public String getValue() {
            return this.value;
        }

        @Nullable
        @Override
        public FormInputError getErrorMessage() {
            return this.errorMessage;
        }

        @NonNull
        public final CardBrand getBrand() {
            return this.brand;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Each nested class is final, so this instanceof test admits only the same class. A
            // number state therefore never equals a state of another field type with matching
            // contents.
            if (!(other instanceof CardNumberInput)) {
                return false;
            }
            CardNumberInput that = (CardNumberInput) other;
            // The brand is compared with ==, by identity, while the nullable fields use the
            // null-safe areEqual check.
            return Intrinsics.areEqual(this.input, that.input)
                    && Intrinsics.areEqual(this.value, that.value)
                    && Intrinsics.areEqual(this.errorMessage, that.errorMessage)
                    && this.brand == that.brand;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes with factor 31 and counts null as 0. With all three
            // nullable fields null, the result is just brand.hashCode().
            int result = this.input == null ? 0 : this.input.hashCode();
            result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
            result = result * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
            return result * 31 + this.brand.hashCode();
        }

        @Override
        public String toString() {
            return "CardNumberInput(input=" + this.input + ", value=" + this.value
                    + ", errorMessage=" + this.errorMessage + ", brand=" + this.brand + ")";
        }
    }

    /**
     * クレジットカードの有効期限の入力状態を表します。
     */
    public static final class CardExpirationInput extends CardInputState {

        @Nullable
        private final String input;
        /**
         * The parsed expiry; comparing it delegates to CardExpiration.equals, which compares the
         * month and year strings.
         */
        @Nullable
        private final CardExpiration value;
        @Nullable
        private final FormInputError errorMessage;

        /**
         * Has no null checks, so every argument may be null, including an all-null state.
         */
        public CardExpirationInput(@Nullable String input,
                                   @Nullable CardExpiration value,
                                   @Nullable FormInputError errorMessage) {
            this.input = input;
            this.value = value;
            this.errorMessage = errorMessage;
        }

        @Nullable
        @Override
        public String getInput() {
            return this.input;
        }

        @Nullable
        @Override
        public CardExpiration getValue() {
            return this.value;
        }

        @Nullable
        @Override
        public FormInputError getErrorMessage() {
            return this.errorMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CardExpirationInput)) {
                return false;
            }
            CardExpirationInput that = (CardExpirationInput) other;
            return Intrinsics.areEqual(this.input, that.input)
                    && Intrinsics.areEqual(this.value, that.value)
                    && Intrinsics.areEqual(this.errorMessage, that.errorMessage);
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based combination as the number state, without the brand. An
            // all-null state hashes to 0.
            int result = this.input == null ? 0 : this.input.hashCode();
            result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
            return result * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        }

        @Override
        public String toString() {
            return "CardExpirationInput(input=" + this.input + ", value=" + this.value
                    + ", errorMessage=" + this.errorMessage + ")";
        }
    }

    /**
     * クレジットカードのセキュリティコードの入力状態を表します。
     */
    public static final class CardCvcInput extends CardInputState {

        @Nullable
        private final String input;
        @Nullable
        private final String value;
        @Nullable
        private final FormInputError errorMessage;

        /**
         * Like the expiration state, this accepts null for every argument. The parsed value is
         * kept as a String, not a number.
         */
        public CardCvcInput(@Nullable String input,
                            @Nullable String value,
                            @Nullable FormInputError errorMessage) {
            this.input = input;
            this.value = value;
            this.errorMessage = errorMessage;
        }

        @Nullable
        @Override
        public String getInput() {
            return this.input;
        }

        @Nullable
        @Override
        public String getValue() {
            return this.value;
        }

        @Nullable
        @Override
        public FormInputError getErrorMessage() {
            return this.errorMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CardCvcInput)) {
                return false;
            }
            CardCvcInput that = (CardCvcInput) other;
            return Intrinsics.areEqual(this.input, that.input)
                    && Intrinsics.areEqual(this.value, that.value)
                    && Intrinsics.areEqual(this.errorMessage, that.errorMessage);
        }

        @Override
        public int hashCode() {
            // With input "123" and the other two fields null: "123".hashCode() is 48690, and
            // multiplying by 31 twice gives 46791090.
            int result = this.input == null ? 0 : this.input.hashCode();
            result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
            return result * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        }

        @Override
        public String toString() {
            return "CardCvcInput(input=" + this.input + ", value=" + this.value
                    + ", errorMessage=" + this.errorMessage + ")";
        }
    }

    /**
     * クレジットカードの名義の入力状態を表します。
     */
    public static final class CardHolderNameInput extends CardInputState {
        @Nullable
        private final String input;
        @Nullable
        private final String value;
        @Nullable
        private final FormInputError errorMessage;

        /**
         * Input and value are separate strings, so the parsed name may differ from the typed text;
         * equals checks both.
         */
        public CardHolderNameInput(@Nullable String input,
                                   @Nullable String value,
                                   @Nullable FormInputError errorMessage) {
            this.input = input;
            this.value = value;
            this.errorMessage = errorMessage;
        }

        @Nullable
        @Override
        public String getInput() {
            return this.input;
        }

        @Nullable
        @Override
        public String getValue() {
            return this.value;
        }

        @Nullable
        @Override
        public FormInputError getErrorMessage() {
            return this.errorMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CardHolderNameInput)) {
                return false;
            }
            CardHolderNameInput that = (CardHolderNameInput) other;
            // Two holder-name states are equal only when the typed text, the parsed name and the
            // error all match.
            return Intrinsics.areEqual(this.input, that.input)
                    && Intrinsics.areEqual(this.value, that.value)
                    && Intrinsics.areEqual(this.errorMessage, that.errorMessage);
        }

        @Override
        public int hashCode() {
            int result = this.input == null ? 0 : this.input.hashCode();
            result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
            // Null fields contribute 0, so a state with only an error hashes to that error's hash
            // code.
            return result * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode());
        }

        @Override
        public String toString() {
            return "CardHolderNameInput(input=" + this.input + ", value=" + this.value
                    + ", errorMessage=" + this.errorMessage + ")";
        }
    }
}
