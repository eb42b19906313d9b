package mylist;

import androidx.recyclerview.widget.j_2;

import collections.o_2;

/**
 * Identity is judged on the whole AdapterItem, not on an id. An item whose content changes is
 * therefore not matched to its old row, and is treated as a different item.
 */
public final class ItemDiffCallback extends j_2.f_2 {
    ItemDiffCallback() {
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return isSameContent((ContentAdapter.AdapterItem) oldItem, (ContentAdapter.AdapterItem) newItem);
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
        return isSameItem((ContentAdapter.AdapterItem) oldItem, (ContentAdapter.AdapterItem) newItem);
    }

    public boolean isSameContent(ContentAdapter.AdapterItem adapterItem, ContentAdapter.AdapterItem adapterItem2) {
        o_2.f(adapterItem, "oldItem");
        o_2.f(adapterItem2, "newItem");
        return o_2.a(adapterItem.getArticle(), adapterItem2.getArticle()) && o_2.a(adapterItem.getStory(), adapterItem2.getStory()) && o_2.a(adapterItem.getEbook(), adapterItem2.getEbook()) && o_2.a(adapterItem.getPlanGroup(), adapterItem2.getPlanGroup());
    }

    public boolean isSameItem(ContentAdapter.AdapterItem adapterItem, ContentAdapter.AdapterItem adapterItem2) {
        o_2.f(adapterItem, "oldItem");
        o_2.f(adapterItem2, "newItem");
        return o_2.a(adapterItem, adapterItem2);
    }
}
