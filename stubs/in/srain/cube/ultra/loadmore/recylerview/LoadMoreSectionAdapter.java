package in.srain.cube.ultra.loadmore.recylerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Stand-in for the ultra load-more fork's LoadMoreSectionAdapter: an optional top header, then
 * for each section its header row followed by its items. Subclasses give the section and item
 * counts and the holders of the three kinds (H top header, VH section header, F item).
 */
public abstract class LoadMoreSectionAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends LoadMoreRecylerViewAdapter {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_SECTION_HEADER = 2;
    private static final int TYPE_ITEM = 3;

    protected boolean isShowHeader() {
        return false;
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(H holder, int position);

    protected abstract void onBindSectionHeaderViewHolder(VH holder, int section);

    protected abstract void onBindItemViewHolder(F holder, int section, int index);

    private int headerCount() {
        return isShowHeader() ? 1 : 0;
    }

    /**
     * Adapter position of the given section's header row.
     */
    public int getPositionForSection(int section) {
        int position = headerCount();
        for (int s = 0; s < section; s++) {
            position += 1 + getItemCountForSection(s);
        }
        return position;
    }

    /**
     * {section, index} of an adapter position after the top header; index -1 is the section's
     * header row.
     */
    private int[] locate(int position) {
        int rest = position - headerCount();
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            int size = 1 + getItemCountForSection(s);
            if (rest < size) {
                return new int[]{s, rest - 1};
            }
            rest -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getCount() {
        int count = headerCount();
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += 1 + getItemCountForSection(s);
        }
        return count;
    }

    @Override
    public int getItemType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return locate(position)[1] < 0 ? TYPE_SECTION_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount()) {
            onBindHeaderViewHolder((H) holder, position);
            return;
        }
        int[] place = locate(position);
        if (place[1] < 0) {
            onBindSectionHeaderViewHolder((VH) holder, place[0]);
        } else {
            onBindItemViewHolder((F) holder, place[0], place[1]);
        }
    }
}
