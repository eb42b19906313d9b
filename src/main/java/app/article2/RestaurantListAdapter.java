/*
 * Shows restaurant groups in a RecyclerView: each row shows a group's title and a nested list of
 * its restaurants driven by a second ListAdapter. The single clickRestaurant callback goes from
 * the outer adapter to each row holder and into a fresh RestaurantAdapter built on every bind.
 * From there it reaches each restaurant holder, which calls it with the restaurant id when the
 * item view is tapped. DiffUtil matches groups by title and restaurants by id.
 */
package app.article2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RestaurantInfoItemBinding;
import app.binding.ArticleRestaurantBinding;

import jp.welvalin.tokyocalendarandroid.models.Restaurant;
import jp.welvalin.tokyocalendarandroid.models.RestaurantList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Raw ListAdapter; its items must be RestaurantList, because bindItem casts them.
 */
public final class RestaurantListAdapter extends ListAdapter {

    public static final class RestaurantListViewHolder extends RecyclerView.ViewHolder {
        private final RestaurantInfoItemBinding binding;

        /**
         * A new RestaurantAdapter is made on every bind, so a recycled row never keeps the
         * previous group's restaurant list.
         */
        public final void bind(RestaurantList restaurantList, Function1 clickRestaurant) {
            binding.setRestaurantName(restaurantList.getTitle());
            final androidx.recyclerview.widget.RecyclerView list = binding.list;
            final ListAdapter adapter = new RestaurantAdapter(clickRestaurant);
            adapter.submitList(restaurantList.getRestaurants());
            list.setAdapter(adapter);
            binding.executePendingBindings();
        }

        public RestaurantListViewHolder(RestaurantInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class Companion {

        /**
         * Groups are identified by title alone, so two groups with equal titles count as the same
         * item to DiffUtil; content comparison uses the models' equals.
         */
        public static final class RestaurantListDiffCallback extends DiffUtil.ItemCallback<RestaurantList> {

            @Override
            public boolean areContentsTheSame(RestaurantList oldItem, RestaurantList newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(RestaurantList oldItem, RestaurantList newItem) {
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
            }

            public RestaurantListDiffCallback() {
            }
        }

        private final DiffUtil.ItemCallback createDiffCallback() {
            return new RestaurantListDiffCallback();
        }

        private Companion() {
        }
    }

    /**
     * Nested adapter for one group; the click callback is fixed at construction and handed to each
     * holder on bind.
     */
    static final class RestaurantAdapter extends ListAdapter {
        /**
         * This field and its Companion class are declared inside RestaurantAdapter and shadow the
         * outer ones, so the constructor gets RestaurantDiffCallback rather than
         * RestaurantListDiffCallback.
         */
        public static final Companion Companion = new Companion();
        private final Function1 clickRestaurant;

        public void bindItem(RestaurantViewHolder holder, int position) {
            Object item = getItem(position);
            holder.bind((Restaurant) item, clickRestaurant);
        }

        @Override
        public RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ArticleRestaurantBinding inflate = ArticleRestaurantBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RestaurantViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((RestaurantViewHolder) holder, position);
        }

        public RestaurantAdapter(Function1 clickRestaurant) {
            super(Companion.createDiffCallback());
            this.clickRestaurant = clickRestaurant;
        }

        public static final class Companion {

            /**
             * Restaurants match by id; a matched restaurant is rebound only when equals reports a
             * difference.
             */
            public static final class RestaurantDiffCallback extends DiffUtil.ItemCallback<Restaurant> {

                @Override
                public boolean areContentsTheSame(Restaurant oldItem, Restaurant newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(Restaurant oldItem, Restaurant newItem) {
                    return oldItem.getId() == newItem.getId();
                }

                public RestaurantDiffCallback() {
                }
            }

            private final DiffUtil.ItemCallback createDiffCallback() {
                return new RestaurantDiffCallback();
            }

            private Companion() {
            }
        }

        public static final class RestaurantViewHolder extends RecyclerView.ViewHolder {
            private final ArticleRestaurantBinding binding;

            public final void bind(Restaurant restaurant, Function1 clickRestaurant) {
                binding.setRestaurant(restaurant);
                // The id is read at tap time from the restaurant captured in this bind; each
                // rebind replaces the listener with one for the new restaurant.
                binding.getRoot().setOnClickListener(view -> {
                    final int restaurantId = restaurant.getId();
                    clickRestaurant.invoke(restaurantId);
                });
                binding.executePendingBindings();
            }

            public RestaurantViewHolder(ArticleRestaurantBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    public static final Companion Companion = new Companion();
    private final Function1 clickRestaurant;

    /**
     * Casts the item at position and passes the shared callback to the row holder.
     */
    public void bindItem(RestaurantListViewHolder holder, int position) {
        Object item = getItem(position);
        holder.bind((RestaurantList) item, clickRestaurant);
    }

    @Override
    public RestaurantListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout parameters resolve, but not attached, because
        // RecyclerView adds the view itself.
        RestaurantInfoItemBinding inflate = RestaurantInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RestaurantListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RestaurantListViewHolder) holder, position);
    }

    public RestaurantListAdapter(Function1 clickRestaurant) {
        // Uses the outer Companion, so groups are diffed with RestaurantListDiffCallback.
        super(Companion.createDiffCallback());
        this.clickRestaurant = clickRestaurant;
    }
}
