/*
 * Drives a row of eight numbered text views from three inputs held in the superclass: count,
 * position and a listener named state. Each setter stores its value, sets a dirty bit (state 0x1,
 * count 0x2, position 0x4, with 0x8 meaning rebind everything), notifies the property and requests
 * a rebind. executeBindings later takes the bits under a lock and recomputes only the labels and
 * visibilities that depend on changed inputs; it wires the click listeners only on the full pass.
 * Clicks come back through onClick with a source id and call state.onPageChanged with a page
 * derived from count or position.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;
import app.article.comment.ArticleCommentListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CounterBinding extends PurchaseStateBindingBase implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup; mapBindings finds all nine views without a table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView itemText1;
    @NonNull
    private final android.widget.TextView itemText2;
    @NonNull
    private final android.widget.TextView itemText3;
    @NonNull
    private final android.widget.TextView itemText4;
    @NonNull
    private final android.widget.TextView itemText5;
    @NonNull
    private final android.widget.TextView itemText6;
    @NonNull
    private final android.widget.TextView itemText7;
    @NonNull
    private final android.widget.TextView itemText8;
    // listeners
    private final android.view.View.OnClickListener selectListener;
    private final android.view.View.OnClickListener decrementListener;
    private final android.view.View.OnClickListener nextListener;
    private final android.view.View.OnClickListener incrementListener;
    private final android.view.View.OnClickListener setToOneListener;

    public CounterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root LinearLayout plus itemText1 to itemText8 in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemText1 = (android.widget.TextView) bindings[1];
        this.itemText1.setTag(null);
        this.itemText2 = (android.widget.TextView) bindings[2];
        this.itemText2.setTag(null);
        this.itemText3 = (android.widget.TextView) bindings[3];
        this.itemText3.setTag(null);
        this.itemText4 = (android.widget.TextView) bindings[4];
        this.itemText4.setTag(null);
        this.itemText5 = (android.widget.TextView) bindings[5];
        this.itemText5.setTag(null);
        this.itemText6 = (android.widget.TextView) bindings[6];
        this.itemText6.setTag(null);
        this.itemText7 = (android.widget.TextView) bindings[7];
        this.itemText7.setTag(null);
        this.itemText8 = (android.widget.TextView) bindings[8];
        this.itemText8.setTag(null);
        setRootTag(root);
        // listeners
        this.selectListener = new ClickDispatcher(this, 4);
        this.decrementListener = new ClickDispatcher(this, 2);
        this.nextListener = new ClickDispatcher(this, 5);
        this.incrementListener = new ClickDispatcher(this, 3);
        this.setToOneListener = new ClickDispatcher(this, 1);
        // Runs last so that every listener field is assigned before the first binding pass
        // attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 selects every block in executeBindings, including the listener wiring, which
                // no setter's bit reaches.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged, and an
        // unknown id returns false. The int casts unbox, so values for count and position must not
        // be null.
        if (122 == variableId) {
            setState((ArticleCommentListener) variable);
        }
        else if (121 == variableId) {
            setCount((int) variable);
        }
        else if (108 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during this pass
        // marks work for the next pass rather than having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // count is the current page, position the last page
        int count = this.count;
        int position = this.position;
        boolean countGETwo = false;
        boolean countGEThree = false;
        boolean countGEFour = false;
        boolean positionMinusOneGECount = false;
        boolean positionMinusTwoGECount = false;
        boolean positionMinusThreeGECount = false;
        java.lang.String countString = null;
        java.lang.String countMinusOneString = null;
        java.lang.String countPlusOneString = null;
        java.lang.String positionString = null;

        // 0xe covers count, position or the full pass. The state bit 0x1 alone skips every block
        // because no view shows state; state is read only when a click arrives.
        if ((dirtyFlags & 0xeL) != 0) {
            // Count-only values (mask 0xa) stay at their defaults when only position changed. That
            // is harmless because the blocks that use them test the same mask.
            if ((dirtyFlags & 0xaL) != 0) {
                countGEThree = (count) >= (3);
                countString = java.lang.String.valueOf(count);
                countGETwo = (count) >= (2);
                countGEFour = (count) >= (4);
                countPlusOneString = java.lang.String.valueOf(count + 1);
                countMinusOneString = java.lang.String.valueOf(count - 1);
            }
            // Example with count 5 and position 10: 9, 7 and 8 are all at least 5, so itemText5 to
            // itemText8 show. With count 9 and position 10 only itemText7 and itemText8 show (9 >=
            // 9), while itemText5 (8) and itemText6 (7) hide.
            positionMinusOneGECount = (position - 1) >= (count);
            positionMinusThreeGECount = (position - 3) >= (count);
            positionMinusTwoGECount = (position - 2) >= (count);
            if ((dirtyFlags & 0xcL) != 0) {
                positionString = java.lang.String.valueOf(position);
            }
        }
        // The listeners and the fixed "1" label never change, so they are set only on the full
        // pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemText1.setOnClickListener(this.setToOneListener);
            TextViewBindingAdapter.setText(this.itemText1, java.lang.String.valueOf(1));
            this.itemText3.setOnClickListener(this.decrementListener);
            this.itemText5.setOnClickListener(this.incrementListener);
            this.itemText7.setOnClickListener(this.selectListener);
            this.itemText8.setOnClickListener(this.nextListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With count 5, itemText1 ("1") and itemText2 show, itemText3 reads "4" and shows,
            // itemText4 reads "5" and itemText5 reads "6". With count 1 the first three hide, and
            // itemText3 would read "0".
            BindingAdapters.setVisibleIf(this.itemText1, countGETwo);
            BindingAdapters.setVisibleIf(this.itemText2, countGEFour);
            TextViewBindingAdapter.setText(this.itemText3, countMinusOneString);
            BindingAdapters.setVisibleIf(this.itemText3, countGEThree);
            TextViewBindingAdapter.setText(this.itemText4, countString);
            TextViewBindingAdapter.setText(this.itemText5, countPlusOneString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // itemText5 takes its text from the count block but its visibility from position here;
            // both masks include 0x8, so a full pass sets both.
            BindingAdapters.setVisibleIf(this.itemText5, positionMinusTwoGECount);
            BindingAdapters.setVisibleIf(this.itemText6, positionMinusThreeGECount);
            BindingAdapters.setVisibleIf(this.itemText7, positionMinusOneGECount);
            BindingAdapters.setVisibleIf(this.itemText8, positionMinusOneGECount);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // itemText7 shows the position itself, and it shares the position-1 >= count
            // visibility rule with itemText8.
            TextViewBindingAdapter.setText(this.itemText7, positionString);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals first, so a setter running meanwhile cannot
        // change a value between the null check and the call. A null state makes every case do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ArticleCommentListener state = this.state;
                boolean stateJavaLangObjectNull = false;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    state.onPageChanged(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ArticleCommentListener state = this.state;
                int count = this.count;
                boolean stateJavaLangObjectNull = false;
                int countSubOne = 0;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    countSubOne = count - 1;

                    // With count 5 this requests page 4; with count 1 it requests page 0, since
                    // nothing here bounds the result.
                    state.onPageChanged(countSubOne);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ArticleCommentListener state = this.state;
                int count = this.count;
                boolean stateJavaLangObjectNull = false;
                int countAddOne = 0;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    countAddOne = count + 1;

                    // Cases 3 and 5 compute the same count+1 target, although they come from
                    // itemText5 and itemText8.
                    state.onPageChanged(countAddOne);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ArticleCommentListener state = this.state;
                int position = this.position;
                boolean stateJavaLangObjectNull = false;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    // Sends position unchanged, the same number itemText7 displays.
                    state.onPageChanged(position);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ArticleCommentListener state = this.state;
                int count = this.count;
                boolean stateJavaLangObjectNull = false;
                int countAddOne = 0;

                stateJavaLangObjectNull = (state) != (null);
                if (stateJavaLangObjectNull) {
                    countAddOne = count + 1;

                    state.onPageChanged(countAddOne);
                }
                break;
            }
        }
    }
    @Override
    public void setPosition(int Position) {
        // The value is stored before the bit is set, and executeBindings reads it only after
        // taking the same lock the bit is set under.
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        // Bit 0x2 reaches both the count-only block and the position comparisons, because those
        // comparisons are made against count.
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ArticleCommentListener State) {
        // Bit 0x1 only schedules a pass; onClick reads the new listener directly.
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
