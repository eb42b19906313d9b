package app.cardinput2;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.Iterator;
import java.util.List;

import jp.velnelin.android.model.CardBrand;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Reformats card digits with a separator at fixed indices after each edit. The edit range recorded
 * in beforeTextChanged is read in afterTextChanged to tell insertions from deletions.
 */
public final class CardNumberFormatter2 implements TextWatcher {
    private final List fixedPositions;
    private final List fixedPositionsAmex;
    private boolean formatting;
    private int changeStart;
    private int changeAfter;
    private final char separator;
    private CardBrand cardBrand;

    /**
     * Positions are indices in the formatted text. 4, 9 and 14 give "1234 5678 9012 3456", and 4
     * and 11 give "3782 822463 10005".
     */
    public CardNumberFormatter2(char separator) {
        this.separator = separator;
        // Separator positions for most card brands
        this.fixedPositions = CollectionsKt.listOf(new Integer[]{4, 9, 14});

        // Separator positions for AMEX and Diners Club
        this.fixedPositionsAmex = CollectionsKt.listOf(new Integer[]{4, 11});
        cardBrand = CardBrand.UNKNOWN;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Skipped while formatting, so the replace in afterTextChanged doesn't overwrite the
        // user's recorded edit range.
        if (this.formatting) {
            return;
        }
        changeStart = start;
        // after is 0 for a pure deletion, and the checks below depend on that.
        changeAfter = after;
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Editable.replace calls the watchers again, and this flag stops that nested call from
        // formatting a second time.
        if (this.formatting) {
            return;
        }
        // Text already in shape is left untouched, so the cursor isn't moved.
        if (isFormatted(s)) {
            return;
        }
        this.formatting = true;
        int oldSelection = Selection.getSelectionStart(s); // Store the current cursor position
        String oldValue = s.toString(); // Keep track of the old text to compare changes
        char[] digits = extractDigits(s); // Extract only digits
        s.replace(0, s.length(), formatDigits(digits, s)); // Replace with formatted text
        int newSelection = adjustCursor(oldValue, s.toString(), oldSelection); // Adjust cursor position
        Selection.setSelection(s, newSelection); // Set the cursor back to the adjusted position
        this.formatting = false;
    }

    // Extract digits from the string
    private char[] extractDigits(Editable s) {
        // Digits past the limit are dropped. Unfilled slots keep '\0' and are skipped later
        // because they aren't digits.
        int maxDigits = getMaxDigits();  // Fetch the max digits based on the brand
        char[] digits = new char[maxDigits];
        int index = 0;
        for (int i = 0; i < s.length() && index < maxDigits; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digits[index++] = c;
            }
        }
        return digits;
    }

    // Format digits into the appropriate string with separators
    private String formatDigits(char[] digits, CharSequence s) {
        // Only digit slots are copied. A separator follows a digit that ends on a separator index,
        // except after the last slot.
        StringBuilder formatted = new StringBuilder();
        List separatorPositions = getSeparatorPositions();
        for (int i = 0; i < digits.length; i++) {
            char c = digits[i];
            if (Character.isDigit(c)) {
                formatted.append(c);
                int currentLength = StringsKt.getLastIndex(formatted) + 1;
                boolean isChangedMiddleOfString = changeAfter == 0 && currentLength <= changeStart && changeStart <= currentLength + 1 && s.length() <= changeStart && changeStart <= s.length() + 1;
                // Add a separator only if it's a fixed separator position
                if (i < digits.length - 1 && separatorPositions.contains(Integer.valueOf(currentLength)) && !isChangedMiddleOfString) {
                    formatted.append(separator);
                }
            }
        }
        // drop the last character when text was deleted at a separator position
        int i2 = StringsKt.getLastIndex(formatted) + 1;
        // After a deletion just behind a separator, the trailing separator is removed so the
        // deletion isn't undone.
        if (separatorPositions.contains(Integer.valueOf(i2)) && changeStart == i2 && changeAfter == 0) {
            formatted.delete(formatted.length() - 1, formatted.length());
        }
        return formatted.toString();
    }

    // Adjust the cursor position based on how many separators have been added/removed
    private int adjustCursor(String oldValue, String newValue, int oldSelection) {
        // A cursor at the end stays at the end, whatever the length change.
        if (oldSelection == oldValue.length()) {
            return newValue.length();
        }

        String beforeCursor = oldValue.substring(0, oldSelection);
        int spaceCountBefore = 0;

        // Count how many separators were there before the cursor in the old value
        for (int i = 0; i < beforeCursor.length(); i++) {
            if (beforeCursor.charAt(i) == separator) {
                spaceCountBefore++;
            }
        }

        // Count how many separator positions lie before the cursor
        List separatorPositions = getSeparatorPositions();
        int spaceCountNow = 0;
        // Counts the separator indices that lie before the old cursor.
        for (Number n : (List<Number>) separatorPositions) {
            int pos = n.intValue();
            if (pos < oldSelection && ++spaceCountNow < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        // The cursor only ever moves forward. For example, old "123456" with the cursor at 5 has
        // no separators before it, but index 4 is below 5, so the cursor moves to 6.
        if (spaceCountNow > spaceCountBefore) {
            int spacesDiff = spaceCountNow - spaceCountBefore;
            // Move the cursor forward if new separators were added before the cursor
            return Math.min(oldSelection + spacesDiff, newValue.length());
        }

        return Math.min(oldSelection, newValue.length()); // Keep the cursor in the same place if no new separators were added before the cursor
    }

    // Fixed positions for the separators
    private List getSeparatorPositions() {
        // Diners Club shares the AMEX layout. Every other brand, UNKNOWN included, uses 4, 9 and
        // 14.
        if (cardBrand == CardBrand.AMEX) {
            return fixedPositionsAmex;
        }
        if (cardBrand == CardBrand.DINERS_CLUB) {
            return fixedPositionsAmex;
        }
        return fixedPositions;
    }

    // Maximum number of digits for the current brand
    private int getMaxDigits() {
        return cardBrand.getNumberLength();
    }

    // Check if the string is already formatted correctly
    private boolean isFormatted(Editable s) {
        List separatorPositions = getSeparatorPositions();
        // Check that the length does not exceed the expected format (including separators)
        if (s.length() > getMaxDigits() + separatorPositions.size()) {
            return false;
        }
        // Text was inserted and the length lands on a separator position
        if (separatorPositions.contains(Integer.valueOf(s.length())) && changeAfter > 0) {
            return false;
        }
        if (separatorPositions.contains(Integer.valueOf(s.length())) && changeStart == s.length() && changeAfter == 0) {
            return false;
        }
        if (separatorPositions.contains(Integer.valueOf(s.length() - 1)) && changeStart == s.length() && changeAfter == 0) {
            return false;
        }
        // Check that separators are only at the fixed positions and digits everywhere else
        Iterator indices = StringsKt.getIndices(s).iterator();
        while (indices.hasNext()) {
            int i = ((IntIterator) indices).nextInt();
            // Fixed indices must hold the separator, and every other index must be a digit.
            if (i > 0 && separatorPositions.contains(Integer.valueOf(i))) {
                if (separator != s.charAt(i)) {
                    return false;
                }
            } else {
                if (!Character.isDigit(s.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only stores the brand. The current text keeps its layout until the next edit.
     */
    public final void setCardBrand(CardBrand cardBrand) {
        Intrinsics.checkNotNullParameter(cardBrand, "<set-?>");
        this.cardBrand = cardBrand;
    }
}
