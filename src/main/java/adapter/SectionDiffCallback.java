/*
 * Compares SectionItem rows for DiffUtil and uses full equality for both identity and content, so
 * a changed section is replaced rather than updated in place.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SectionDiffCallback extends DiffUtil.ItemCallback<SectionItem> {
    SectionDiffCallback() {
    }

    @Override
    public boolean areContentsTheSame(SectionItem sectionItem, SectionItem sectionItem2) {
        return Intrinsics.areEqual(sectionItem, sectionItem2);
    }

    @Override
    public boolean areItemsTheSame(SectionItem sectionItem, SectionItem sectionItem2) {
        return Intrinsics.areEqual(sectionItem, sectionItem2);
    }
}
