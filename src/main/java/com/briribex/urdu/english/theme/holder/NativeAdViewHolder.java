/*
 * Shows one native ad slot in the theme list, using an ad passed in or, when none is given,
 * requesting one through AdManager. Two callbacks link it to its owner: onLoadAd receives each
 * newly loaded ad with its slot position so it can be cached, and onAdClick receives the position
 * when the ad or its row is clicked. populateNativeAdView copies the ad's headline, body, icon and
 * call to action into the UnifiedNativeAdView and registers the ad with it. It then reveals the
 * view with a fade and slide and hides the progress bar.
 */
package com.briribex.urdu.english.theme.holder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import androidx.transition.Slide;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.briribex_keyboard.R;
import app.ads.admob.manager.AdManager;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/*
 * Takes a layout of a template and represent whats in this layout. (e.g. buttons, text views).
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Ad unit id passed on to AdManager for each load.
     */
    private String nativeId;
    /**
     * Called with the loaded ad and the position it was requested for.
     */
    private Function2<? super UnifiedNativeAd, ? super Integer, Unit> onLoadAd;
    private Function1<? super Integer, Unit> onAdClick;

    /**
     * Constructs a NativeAdViewHolder from the given view.
     *
     * @param view The view from the given template.
     */
    public NativeAdViewHolder(View view, String nativeId, Function2<? super UnifiedNativeAd, ? super Integer, Unit> onLoadAd, Function1<? super Integer, Unit> onAdClick) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(nativeId, "nativeId");
        Intrinsics.checkParameterIsNotNull(onLoadAd, "onLoadAd");
        Intrinsics.checkParameterIsNotNull(onAdClick, "onAdClick");
        // Keeps the same view that super stores as itemView; getView reads it back.
        this.view = view;
        this.nativeId = nativeId;
        this.onLoadAd = onLoadAd;
        this.onAdClick = onAdClick;
    }

    /**
     * The casts narrow the stored wildcard types so the functions can be called; the function
     * objects are the ones given to the constructor.
     */
    public final Function1<Integer, Unit> getOnAdClick() {
        return (Function1<Integer, Unit>) this.onAdClick;
    }

    public final Function2<UnifiedNativeAd, Integer, Unit> getOnLoadAd() {
        return (Function2<UnifiedNativeAd, Integer, Unit>) this.onLoadAd;
    }

    private View view;

    public final View getView() {
        return this.view;
    }

    /**
     * position is captured by both load callbacks and by the click listener, so each one reports
     * the slot the bind was made for, even if this holder is later rebound to another slot.
     */
    public final void bindAd(final UnifiedNativeAd nativeAd, final int position) {

        if (nativeAd == null) {
            Context context = this.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            // The loaded ad is always reported through onLoadAd, but it is shown here only if the
            // holder still sits at the requested position. A holder moved to another slot during
            // the load leaves that slot's content alone, and the cached ad is used when the first
            // slot binds again.
            AdManager.loadNativeAd(context, 1, this.nativeId, 0, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    Function2<UnifiedNativeAd, Integer, Unit> onLoadAd = getOnLoadAd();
                    Intrinsics.checkExpressionValueIsNotNull(nativeAd, "it");
                    onLoadAd.invoke(nativeAd, position);

                    if (getAdapterPosition() == position) {
                        populateNativeAdView(nativeAd, getView());
                    }
                }
            }, new AdListener() {
                @Override
                public void onAdClicked() {
                     // Reports the click with the position captured when the load began.
                     super.onAdClicked();
                     getOnAdClick().invoke(position);
                   }
                });
            
            }else {
            populateNativeAdView(nativeAd, this.view);
        }

        // The whole row is clickable too and reports the same position as an ad click, which the
        // owning adapter treats as a reason to drop the cached ad for that slot.
        view.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                getOnAdClick().invoke(position);
            }
        });

    }

    /**
     * Expects container to hold a UnifiedNativeAdView with id nativeAdview that contains the
     * title, body, icon, media and call-to-action views, and a progresBar somewhere under
     * container.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, View container) {
        Intrinsics.checkParameterIsNotNull(nativeAd, "nativeAd");
        Intrinsics.checkParameterIsNotNull(container, "view");
        TextView tvAdTitle = (TextView) container.<UnifiedNativeAdView>findViewById(R.id.nativeAdview)
                .findViewById(R.id.tvAdTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvAdTitle, "view.nativeAdview.tvAdTitle");
        tvAdTitle.setText(nativeAd.getHeadline());
        UnifiedNativeAdView unifiedNativeAdView = container.findViewById(R.id.nativeAdview);
        Intrinsics.checkExpressionValueIsNotNull(unifiedNativeAdView, "view.nativeAdview");
        // Registering the media view lets the ad view place the ad's media content in it.
        unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.ad_media));

        // The media view adds its image children after this point, so this listener is what gives
        // them center cropping.
        unifiedNativeAdView.getMediaView().setOnHierarchyChangeListener(new ChildScaleListener());

        // Each optional field sets its visibility in both branches because holders are recycled: a
        // row that hid the body for one ad must show it again for the next ad.
        if (nativeAd.getBody() != null) {
            TextView tvAdBody = (TextView) container.<UnifiedNativeAdView>findViewById(R.id.nativeAdview)
                    .findViewById(R.id.tvAdBody);
            Intrinsics.checkExpressionValueIsNotNull(tvAdBody, "view.nativeAdview.tvAdBody");
            tvAdBody.setVisibility(View.VISIBLE);
            tvAdBody.setText(nativeAd.getBody());
        } else {
            TextView tvAdBody = (TextView) container.<UnifiedNativeAdView>findViewById(R.id.nativeAdview)
                    .findViewById(R.id.tvAdBody);
            Intrinsics.checkExpressionValueIsNotNull(tvAdBody, "view.nativeAdview.tvAdBody");
            tvAdBody.setVisibility(View.GONE);
        }





        if (nativeAd.getIcon() == null) {
            CircleImageView ivAdIcon = (CircleImageView) container.<UnifiedNativeAdView>findViewById(R.id.nativeAdview)
                    .findViewById(R.id.ivAdIcon);
            Intrinsics.checkExpressionValueIsNotNull(ivAdIcon, "view.nativeAdview.ivAdIcon");
            ivAdIcon.setVisibility(View.GONE);
        } else {
            CircleImageView ivAdIcon = (CircleImageView) container.<UnifiedNativeAdView>findViewById(R.id.nativeAdview)
                    .findViewById(R.id.ivAdIcon);
            Intrinsics.checkExpressionValueIsNotNull(ivAdIcon, "view.nativeAdview.ivAdIcon");
            ivAdIcon.setVisibility(View.VISIBLE);
            NativeAd.Image icon = nativeAd.getIcon();
            Intrinsics.checkExpressionValueIsNotNull(icon, "nativeAd.icon");
            ivAdIcon.setImageDrawable(icon.getDrawable());
        }




        if (nativeAd.getCallToAction() == null) {
            Button btnAdCallToAction = (Button) container.<UnifiedNativeAdView>findViewById(R.id.nativeAdview)
                    .findViewById(R.id.btnAdCallToAction);
            Intrinsics.checkExpressionValueIsNotNull(btnAdCallToAction, "view.nativeAdview.btnAdCallToAction");
            btnAdCallToAction.setVisibility(View.GONE);
        } else {
            Button btnAdCallToAction = (Button) container.<UnifiedNativeAdView>findViewById(R.id.nativeAdview)
                    .findViewById(R.id.btnAdCallToAction);
            Intrinsics.checkExpressionValueIsNotNull(btnAdCallToAction, "view.nativeAdview.btnAdCallToAction");
            btnAdCallToAction.setVisibility(View.VISIBLE);
            btnAdCallToAction.setText(nativeAd.getCallToAction());
            // Registering the button lets the ad view treat taps on it as ad clicks.
            unifiedNativeAdView.setCallToActionView(btnAdCallToAction);
        }


        // Combines a fade in with a slide and targets only the ad view.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade(Fade.IN));
        transitionSet.addTransition(new Slide());
        transitionSet.addTarget(unifiedNativeAdView);

        unifiedNativeAdView.setNativeAd(nativeAd);

        // Started before the visibility change below so that change is animated; changes made
        // before this call, such as setNativeAd, are not part of the animation.
        TransitionManager.beginDelayedTransition(unifiedNativeAdView, transitionSet);

        unifiedNativeAdView.setVisibility(View.VISIBLE);
        ProgressBar progresBar = container.findViewById(R.id.progresBar);
        Intrinsics.checkExpressionValueIsNotNull(progresBar, "view.progresBar");
        // The spinner is hidden once the ad content is in place.
        progresBar.setVisibility(View.GONE);

    }
}
