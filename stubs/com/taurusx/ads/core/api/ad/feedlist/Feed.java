/*
 * Each feed is only a text view showing a made-up title, unlike the TaurusX SDK; the body is never
 * displayed, and clicks and closes never reach the listener.
 */
package com.taurusx.ads.core.api.ad.feedlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.taurusx.ads.core.api.listener.newapi.FeedAdListener;
import com.taurusx.ads.core.api.model.ILineItem;

// Stand-in for the TaurusX ad SDK, which no registry serves: one feed, a plain view that shows its title on one
// solid colour and tells of its show when it is attached.
public class Feed {
    private final FeedData feedData;
    private final TextView view;

    Feed(Context context, final ILineItem lineItem, final FeedAdListener listener, int number) {
        feedData = new FeedData(lineItem.getName() + " #" + number, "Feed " + number + " of " + lineItem.getName());
        view = new TextView(context);
        view.setText(feedData.getTitle());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 121, 107));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShown(lineItem, Feed.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getView() {
        return view;
    }

    public FeedData getFeedData() {
        return feedData;
    }

    public static class FeedData {
        private final String title;
        private final String body;

        FeedData(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
