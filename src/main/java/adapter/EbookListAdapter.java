package adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.welvalin.tokyocalendarandroid.activity.EbookViewerActivity;
import jp.welvalin.tokyocalendarandroid.models.Ebook;

/**
 * The magazine ebooks that feature a restaurant, in a horizontal list. A tap opens the ebook in
 * the viewer at the page that features the restaurant.
 */
public final class EbookListAdapter extends RecyclerView.Adapter<EbookListAdapter.EbookViewHolder> {
    private final Context context;
    private final int restaurantId;
    private final List<Ebook> ebooks = new ArrayList<>();

    public EbookListAdapter(Context context, int restaurantId) {
        this.context = context;
        this.restaurantId = restaurantId;
    }

    public void setEbooks(List<Ebook> ebooks) {
        this.ebooks.clear();
        this.ebooks.addAll(ebooks);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ebooks.size();
    }

    @NonNull
    @Override
    public EbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A cover above its title, as wide as the cover.
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (100 * density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(cover, new LinearLayout.LayoutParams(width, (int) (140 * density)));
        TextView title = new TextView(context);
        title.setMaxLines(2);
        row.addView(title, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new EbookViewHolder(row, cover, title);
    }

    @Override
    public void onBindViewHolder(@NonNull EbookViewHolder holder, int position) {
        Ebook ebook = ebooks.get(position);
        holder.title.setText(TextUtils.isEmpty(ebook.getDispEbookName()) ? ebook.getEbookName() : ebook.getDispEbookName());
        if (!TextUtils.isEmpty(ebook.getThumbnailImagePath())) {
            Picasso.get().load(ebook.getThumbnailImagePath()).into(holder.cover);
        } else {
            holder.cover.setImageResource(jp.welvalin.tokyocalendarandroid.R.drawable.no_image);
        }
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, EbookViewerActivity.class);
            intent.putExtra("ebook_id", ebook.getEbookId());
            // The page that features the restaurant; 0 opens the ebook at its start.
            if (ebook.getEbookPageNo() > 0) {
                intent.putExtra("ebook_page_no", ebook.getEbookPageNo());
            }
            intent.putExtra("restaurant_id", restaurantId);
            context.startActivity(intent);
        });
    }

    public static final class EbookViewHolder extends RecyclerView.ViewHolder {
        private final ImageView cover;
        private final TextView title;

        EbookViewHolder(LinearLayout row, ImageView cover, TextView title) {
            super(row);
            this.cover = cover;
            this.title = title;
        }
    }
}
