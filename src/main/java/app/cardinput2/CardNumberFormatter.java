/*
 * Text watcher that rewrites an edited field into at most two digits, the separator, then two more
 * digits. beforeTextChanged records where the edit started and how many characters it inserts.
 * afterTextChanged uses those values to decide whether the text already fits; if it does not, it
 * pulls out up to four digits and replaces the whole text with the formatted form. The
 * isFormatting flag covers that replace, so the callbacks it triggers neither record state nor
 * reformat.
 */
package app.cardinput2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.collections.IntIterator;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public final class CardNumberFormatter implements TextWatcher {
    private final char separator;
    private int cursorStart;
    private int newLength;
    private boolean isFormatting;

    public CardNumberFormatter(char separator) {
        this.separator = separator;
    }

    private final String formatDigits(char[] digits, CharSequence sequence) {
        StringBuilder builder = new StringBuilder();
        // True when the edit deleted text (newLength 0) at the end of a two- or three-character
        // field, so the separator is not put back after the user removes it.
        boolean noSeparatorInput = (newLength == 0)
                && (sequence.length() == 2 && cursorStart == 2
                || sequence.length() == 3 && cursorStart == 3);
        int outIndex = 0;
        for (int i = 0; i < digits.length; i++) {
            char ch = digits[i];
            // A leading digit above 1 gets a zero before it, so typing 4 then 2 yields 0, 4,
            // separator, 2.
            if (i == 0 && Character.isDigit(ch) && (ch != '0' && ch != '1')) {
                builder.append('0');
                outIndex++;
            }

            if (Character.isDigit(ch)) {
                builder.append(ch);
                if (outIndex < digits.length - 1) {
                    int nextIndex = outIndex + 1;
                    if (nextIndex == 2 && !noSeparatorInput) {
                        builder.append(separator);
                        outIndex = nextIndex;
                    }
                }
            }
            // outIndex also advances for the array's unfilled slots, which are not digits and
            // append nothing.
            outIndex++;
            if (builder.length() >= 5) {
                break;
            }
        }

        // After deleting the separator from 12 plus separator, the text is 12 with the cursor at
        // 2, so this drops the 2 as well and leaves 1.
        if (builder.length() == 2 && cursorStart == 2 && newLength == 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }

    /**
     * Collects up to four digits, dropping everything else
     */
    private final char[] extractDigits(Editable editable) {
        char[] digits = new char[4];
        int digitsIndex = 0;
        for (int i = 0; i < editable.length() && digitsIndex < 4; i++) {
            char currentChar = editable.charAt(i);
            if (Character.isDigit(currentChar)) {
                digits[digitsIndex] = currentChar;
                digitsIndex++;
            }
        }
        return digits;
    }

    private final boolean isAlreadyFormatted(Editable editable) {
        // Length 2 after an insertion, and deletions that end at length 2 or 3, always go on to
        // reformatting even when the characters fit the pattern.
        if (!(editable.length() <= 5

                && (editable.length() != 2 || newLength <= 0)
                && (editable.length() != 2 || cursorStart != 2 || newLength != 0)
                && (editable.length() != 3 || cursorStart != 3 || newLength != 0))) {
            return false;
        }

        Iterator iterator = StringsKt.getIndices(editable).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            char currentChar = editable.charAt(index);
            boolean invalid;
            switch (index) {
                case 0:
                    // first digit should only be 0 or 1
                    invalid = currentChar != '0'
                            && currentChar != '1';
                    break;

                case 2:
                    // the third character should be our separator
                    invalid = separator != currentChar;
                    break;

                default:
                    invalid = !Character.isDigit(currentChar);
                    break;
            }
            if (invalid) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set during replace, so the nested callback returns at once.
        if (isFormatting) return;
        if (!isAlreadyFormatted(s)) {
            isFormatting = true;
            char[] digits = extractDigits(s);
            s.replace(0, s.length(), formatDigits(digits, s));
            isFormatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Keeps the user's edit position and insert count rather than those of the formatter's own
        // replace.
        if (isFormatting) return;
        this.cursorStart = start;
        this.newLength = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public static final Helpers helpers = new Helpers(null);

    public static final class Helpers {
        public Helpers(DefaultConstructorMarker marker) {
            this();
        }

        private Helpers() {
        }
    }
}
