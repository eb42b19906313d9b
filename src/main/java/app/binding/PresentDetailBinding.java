/*
 * Lays out a Present as a term line built from its start and end values, then method, elected date
 * and target member rows, plus an action button. setPresent stores the model, marks bit 0 and
 * requests a rebind; invalidateAll marks bit 1. When either bit is set, executeBindings reads each
 * model field once and derives a flag for each optional row from whether its string is empty. It
 * then writes the text and visibility of each bound view in one block. The visibility of the root
 * follows whether the model's id is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Present;

public class PresentDetailBinding extends ArticlePresentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is used: all twelve slots are read by position in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    private final android.view.View firstDivider;
    private final LinearLayout secondLayout;
    private final androidx.appcompat.widget.AppCompatTextView secondTitle;
    private final android.view.View secondDivider;
    private final LinearLayout thirdLayout;
    private final androidx.appcompat.widget.AppCompatTextView thirdTitle;
    private final android.view.View thirdDivider;
    private final LinearLayout fourthLayout;
    private final AppCompatTextView fourthTitle;
    private long dirtyFlags = -1L;

    public PresentDetailBinding(final DataBindingComponent root, View view) {
        // 12 slots, indices 0 to 11; slot 11 is the action button handed to the superclass, and
        // slot 10 is the first divider.
        this(root, view, ViewDataBinding.mapBindings(root, view, 12,
                sIncludes, sViewsWithIds));
    }

    private PresentDetailBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (Button) objs[11]
        );
        // actionButton is the superclass field set from slot 11 by the call above.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) objs[1];
        this.titleText.setTag(null);
        this.firstDivider = (View) objs[10];
        this.firstDivider.setTag(null);
        this.secondLayout = (LinearLayout) objs[2];
        this.secondLayout.setTag(null);
        this.secondTitle = (AppCompatTextView) objs[3];
        this.secondTitle.setTag(null);
        this.secondDivider = (View) objs[4];
        this.secondDivider.setTag(null);
        this.thirdLayout = (LinearLayout) objs[5];
        this.thirdLayout.setTag(null);
        this.thirdTitle = (AppCompatTextView) objs[6];
        this.thirdTitle.setTag(null);
        this.thirdDivider = (View) objs[7];
        this.thirdDivider.setTag(null);
        this.fourthLayout = (LinearLayout) objs[8];
        this.fourthLayout.setTag(null);
        this.fourthTitle = (AppCompatTextView) objs[9];
        this.fourthTitle.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 0, but presentDirty masks with 3, so the full pass
            // still reads the model.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean var = true;
        // Id 128 is the present variable, matching setPresent's notification; any other id returns
        // false.
        if (128 == variableId) {
            setPresent((Present) object);
        } else var = false;
        return var;
    }

    @Override
    public void setPresent(Present present) {
        this.present = present;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Present srcVar = this.present;
        // One mask covers both the model bit and the full-rebind bit, so both paths share the same
        // derivation and view block.
        long presentDirty = dirtyFlags & 3L;
        String termText = null;
        boolean termOk = false;
        String method;
        String electedDate;
        String targetMember;
        boolean hasId;
        boolean hasMethod;
        boolean hasElectedDate;
        boolean hasTargetMember;
        if (presentDirty != 0L) {
            String termFrom = null;
            String termTo;
            int id;
            // A null model falls back to null strings, termOk false and id 0, which makes hasId
            // false.
            if (srcVar != null) {
                termFrom = srcVar.getTermFrom();
                method = srcVar.getMethod();
                termTo = srcVar.getTermTo();
                electedDate = srcVar.getElectedDate();
                id = srcVar.getId();
                targetMember = srcVar.getTargetMember();
                termOk = srcVar.getTermOk();
            } else {
                method = null;
                termTo = null;
                electedDate = null;
                targetMember = null;
                termOk = false;
                id = 0;
            }
            // Example: id 0 gives hasId false; id 37 gives true.
            hasId = id != 0;
            // Example: method "" gives methodEmpty true and hasMethod false; a non-empty method
            // gives hasMethod true.
            boolean methodEmpty = method != null ? method.isEmpty() : false;
            boolean electedDateEmpty = electedDate != null ? electedDate.isEmpty() : false;
            boolean targetMemberEmpty = targetMember != null ? targetMember.isEmpty() : false;
            hasMethod = !methodEmpty;
            hasElectedDate = !electedDateEmpty;
            hasTargetMember = !targetMemberEmpty;
            // "<from> <wave>\n<to>"
            termText = termFrom + " ";
            // The separator comes from the wave_jp resource, read through titleText's Resources,
            // so it follows the current configuration's strings.
            termText = termText + this.titleText.getResources().getString(R.string.wave_jp);
            termText = termText + "\n";
            termText = termText + termTo;
        } else {
            // This branch gives each derived local a value because Java's definite-assignment rule
            // requires it before the later block, even though that block runs under the same
            // condition.
            method = null;
            electedDate = null;
            targetMember = null;
            hasTargetMember = false;
            hasId = false;
            hasMethod = false;
            hasElectedDate = false;
        }
        if (presentDirty != 0L) {
            // termOk drives the action button's visibility, and it is false whenever the model is
            // null.
            BindingAdapters.setVisibleIf(this.actionButton, termOk);
            BindingAdapters.setVisibleIf(this.rootLayout, hasId);
            TextViewBindingAdapter.setText(this.titleText, termText);
            // The first divider follows hasTargetMember, the same flag as the fourth row, while
            // the second and third dividers follow their own rows' flags.
            BindingAdapters.setVisibleIf(this.firstDivider, hasTargetMember);
            BindingAdapters.setVisibleIf(this.secondLayout, hasMethod);
            // Texts are written even when their row's flag is false, so a hidden row still holds
            // the current value.
            TextViewBindingAdapter.setText(this.secondTitle, method);
            BindingAdapters.setVisibleIf(this.secondDivider, hasMethod);
            BindingAdapters.setVisibleIf(this.thirdLayout, hasElectedDate);
            TextViewBindingAdapter.setText(this.thirdTitle, electedDate);
            BindingAdapters.setVisibleIf(this.thirdDivider, hasElectedDate);
            BindingAdapters.setVisibleIf(this.fourthLayout, hasTargetMember);
            TextViewBindingAdapter.setText(this.fourthTitle, targetMember);
        }
    }
}
