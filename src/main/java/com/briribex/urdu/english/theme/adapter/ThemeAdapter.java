/*
 * Feeds a RecyclerView with a grid of themes mixed with native ad slots. setThemes turns the theme
 * list into ListItem entries, and each entry reports its own view type and binds itself.
 * onCreateViewHolder picks a holder by that type, and onBindViewHolder hands the work to the item.
 * Loaded ads are cached in nativeAds by adapter position: ad holders get callbacks that store an
 * ad when it loads and drop it when it is clicked. Binding passes the cached ad back, so a slot
 * scrolled back into view reuses it instead of loading again.
 */
package com.briribex.urdu.english.theme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.briribex.urdu.english.Model_pro.ThemeModel;
import com.briribex.urdu.english.theme.holder.NativeAdViewHolder;
import com.briribex.urdu.english.theme.holder.ThemeViewHolder;
import com.briribex.urdu.english.item.ListItem;
import com.briribex_keyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The ordinals of these constants are the view type values that RecyclerView passes to
     * onCreateViewHolder.
     */
    public enum ViewType {
        NATIVE_AD, REAL_ITEM
    }
    
    /**
     * Stands for one ad slot; its ad starts as null and is replaced on every bind by whatever is
     * cached for its adapter position.
     */
    private static final class NativeAdItem extends ListItem{
        public NativeAdItem(UnifiedNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        private UnifiedNativeAd nativeAd;
        
        @Override
        public int getItemViewType() {
            return ViewType.NATIVE_AD.ordinal();
        }

        public void setNativeAd(UnifiedNativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public void bindHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because this item reports NATIVE_AD, and onCreateViewHolder builds a
            // NativeAdViewHolder for every type other than REAL_ITEM; bindAd loads an ad itself
            // when nativeAd is null.
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            nativeAdViewHolder.bindAd(nativeAd, position);
        }
    }
    private static final class ThemeItem extends ListItem{

        @Override
        public int getItemViewType() {
            return ViewType.REAL_ITEM.ordinal();
        }

        private ThemeModel theme;
        public ThemeItem(ThemeModel theme) {
            this.theme = theme;
        }

        @Override
        public void bindHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because the REAL_ITEM view type is always given a ThemeViewHolder.
            ThemeViewHolder themeViewHolder = (ThemeViewHolder)holder; 

            themeViewHolder.bind(this.theme, position);
            
        }

    }
    private ArrayList<ListItem> items;
    /**
     * Ads already loaded, keyed by adapter position (the index in items, which counts ad slots),
     * not by theme index.
     */
    private HashMap<Integer, UnifiedNativeAd> nativeAds;
    private String nativeAdId;
    /**
     * Passed to every ThemeViewHolder, which calls it with the tapped theme.
     */
    private Function1<? super ThemeModel, Unit> onThemeClick;

    public final HashMap<Integer, UnifiedNativeAd> getNativeAds() {
        return this.nativeAds;
    }

    /**
     * Rebuilds items from scratch and then refreshes the whole list; a null list leaves it empty.
     * Example: with seven themes and withAds, items becomes T0, T1, ad, T2, T3, T4, T5, ad, T6,
     * which is nine entries with ad slots at adapter positions 2 and 7. Cached entries in
     * nativeAds are left as they are.
     */
    public final void setThemes(boolean withAds, ArrayList<ThemeModel> list) {
        this.items.clear();
        if(list != null){
            int position = 0;
            for (ThemeModel item : list) {
                int next = position + 1;
                // ad slots before the themes at indexes 2, 6, 10, ...
                if(withAds && position == 2){
                    this.items.add(new NativeAdItem(null));
                }
                // Position 2 also passes the modulo test, so the guard of more than 4 keeps it
                // from adding a second ad slot next to the first.
                if(withAds &&  position > 4){
                    if((position - 2) % 4 == 0) {
                        this.items.add(new NativeAdItem(null));
                    }
                }

                this.items.add(new ThemeItem(item));
                position = next;
            }

        }
        notifyDataSetChanged();


    }

    @Override
    public int getItemViewType(int position) {
        // Any item type other than REAL_ITEM is reported as NATIVE_AD.
        return (items.get(position).getItemViewType() == ViewType.REAL_ITEM.ordinal() ? ViewType.REAL_ITEM : ViewType.NATIVE_AD).ordinal();
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return items.size();
    }
    /*
     * Creates a new layout for a list item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        // Every view type value other than REAL_ITEM falls through to the ad layout.
        if(viewType == ViewType.REAL_ITEM.ordinal()){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(v, "v");
            return new ThemeViewHolder(v, this.onThemeClick);
        }else{
            View packItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_admob_native_ad, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(packItemView, "packItemView");
            // A hand-written two-argument Kotlin function (arity 2 is passed to Lambda) that the
            // holder calls with a loaded ad and its position; store puts the ad into nativeAds,
            // replacing any ad already at that position, and rejects a null ad.
            final class AdPutter extends Lambda implements Function2{
                AdPutter(){
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    store((UnifiedNativeAd) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void store(UnifiedNativeAd nativeAd, int position){
                    Intrinsics.checkParameterIsNotNull(nativeAd, "nativeAd");
                    getNativeAds().put(position, nativeAd);
                }
            }
            AdPutter adPutter = new AdPutter();

            // A one-argument function passed as the holder's ad-click callback: a clicked ad is
            // removed from the cache, so the next bind of that slot finds null and requests a new
            // ad.
            final class AdRemover extends Lambda implements Function1{
                AdRemover(){
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    remove(((Number) o).intValue());
                    return Unit.INSTANCE;
                }

                public final void remove(int position){
                    getNativeAds().remove(position);
                }


            }

            AdRemover adRemover = new AdRemover();

            return new NativeAdViewHolder(packItemView, this.nativeAdId, adPutter, adRemover);
        }

    }

    /*
     * Binds the item at the given position, first handing any cached
     * native ad for that position to an ad item.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ListItem item = items.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "itemsList.get(position)");
        // nativeAds.get returns null for a slot with nothing cached, which makes the holder start
        // a new load; setting the ad on every bind also replaces an ad left on the item by an
        // earlier bind.
        if(item instanceof NativeAdItem){
            ((NativeAdItem) item).setNativeAd(
                    nativeAds.get(position)
            );
        }
        item.bindHolder(holder, position);
    }
    /**
     * Throws if either argument is null; items and nativeAds start empty, so the list shows
     * nothing until setThemes is called.
     */
    public ThemeAdapter(String nativeAdId, Function1<? super ThemeModel, Unit> onThemeClick) {
        super();
        Intrinsics.checkParameterIsNotNull(nativeAdId, "nativeAdId");
        Intrinsics.checkParameterIsNotNull(onThemeClick, "onThemeClick");
        this.nativeAdId = nativeAdId;
        this.onThemeClick = onThemeClick;
        this.items = new ArrayList<>();
        this.nativeAds = new HashMap<>();
    }
}
