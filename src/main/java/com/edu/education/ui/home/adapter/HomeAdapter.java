/*
 * Drives the home screen's RecyclerView as one flat list of mixed rows. A parallel list of
 * view-type codes is rebuilt whenever banner or list data is set, and it decides the row count,
 * each row's type and which holder is created. Binding then maps a row position back into the
 * matching data list by offsetting from that section's header. Taps go to Navigation for web
 * pages, login and section screens, or to an optional process listener for course and learning
 * actions.
 */
package com.edu.education.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edu.education.R;
import com.youth.banner.listener.OnBannerListener;
import com.edu.education.http.pojo.entity.HomeListEntity;
import com.edu.education.UserSessionManager;
import com.edu.education.ui.Navigation;
import com.edu.education.view.bulletin.BulletinView;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type codes double as switch labels, so they must stay distinct compile-time constants.
     * Their numeric order does not set display order; buildViewTypes does.
     */
    private final int viewTypeBanner = 0;
    private final int viewTypeBulletin = 1;
    private final int viewTypeProcess = 2;
    private final int viewTypeNoticeHeader = 3;
    private final int viewTypeNoticeItem = 4;
    private final int viewTypeAdvancedHeader = 5;
    private final int viewTypeAdvancedItem = 6;
    private final int viewTypeGovHeader = 7;
    private final int viewTypeGovItem = 8;

    /**
     * Holds one entry per displayed row: its size is getItemCount, and entry i is the type of row
     * i.
     */
    private ArrayList<Integer> viewTypes = new ArrayList<>();
    private Context context;
    /**
     * noticeList feeds the bulletin row and noticeItemList feeds the notice section; setData fills
     * both from the same getNotice_list() call.
     */
    private ArrayList<HomeListEntity.NoticeListEntity> noticeList;
    private ArrayList<HomeListEntity.HighListEntity> highList;
    private ArrayList<HomeListEntity.NoticeListEntity> noticeItemList;
    private ArrayList<HomeListEntity.GovListEntity> govList;
    /**
     * Banner data stays null until setBannerData runs, and until then bindBanner leaves the
     * carousel without images.
     */
    private ArrayList<String> bannerImages = null;
    private ArrayList<String> bannerUrls = null;
    private OnProcessClickListener processListener;

    public HomeAdapter(Context context) {
        this.context = context;
        buildViewTypes();
    }

    /**
     * The two lists are read by the same index on click, so urls.get(i) belongs to
     * imageUrls.get(i). Rebuilding the types here keeps getItemCount in step before
     * notifyDataSetChanged asks for it.
     */
    public void setBannerData(ArrayList<String> imageUrls, ArrayList<String> urls) {
        this.bannerImages = imageUrls;
        this.bannerUrls = urls;
        buildViewTypes();
        notifyDataSetChanged();

    }

    /**
     * Replaces all three section lists and rebuilds the row types. A null section list yields a
     * header with no items, while a null entity throws at the first getter.
     */
    public void setData(HomeListEntity entity) {
        noticeList = entity.getNotice_list();
        highList = entity.getHigh_list();
        noticeItemList = entity.getNotice_list();
        govList = entity.getGov_list();
        buildViewTypes();
        notifyDataSetChanged();
    }

    // One view type per row: fixed sections first, then each header followed by its items.
    private void buildViewTypes() {
        // Cleared first because both setters call this method again; without it, rows would pile
        // up. Example with 2 advanced, 3 notice and 1 government item: banner, bulletin and
        // process take rows 0-2, the advanced header is row 3 with items 4-5, the notice header is
        // row 6 with items 7-9, and the government header is row 10 with item 11, making 12 rows.
        viewTypes.clear();
        viewTypes.add(viewTypeBanner);
        viewTypes.add(viewTypeBulletin);
        viewTypes.add(viewTypeProcess);
        // The advanced section is placed before the notice section even though its type code is
        // larger.
        viewTypes.add(viewTypeAdvancedHeader);
        if (highList != null && highList.size() > 0) {
            for (int i = 0; i < highList.size(); i++) {
                viewTypes.add(viewTypeAdvancedItem);
            }
        }
        viewTypes.add(viewTypeNoticeHeader);
        if (noticeItemList != null && noticeItemList.size() > 0) {
            for (int i = 0; i < noticeItemList.size(); i++) {
                viewTypes.add(viewTypeNoticeItem);
            }
        }
        viewTypes.add(viewTypeGovHeader);
        if (govList != null && govList.size() > 0) {
            for (int i = 0; i < govList.size(); i++) {
                viewTypes.add(viewTypeGovItem);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context. The three item types share fragment_home_item and
        // ItemViewHolder, while each header type has its own layout but the same HeaderViewHolder.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null only for a type code outside the nine cases, and buildViewTypes never adds
        // such a code.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case viewTypeBanner:
                holder = new BannerViewHolder(inflater.inflate(R.layout.fragment_home_banner, parent, false));
                break;
            case viewTypeBulletin:
                holder = new BulletinViewHolder(inflater.inflate(R.layout.fragment_home_bulletin, parent, false));
                break;
            case viewTypeProcess:
                holder = new ProcessViewHolder(inflater.inflate(R.layout.fragment_home_process, parent, false));
                break;
            case viewTypeNoticeHeader:
                holder = new HeaderViewHolder(inflater.inflate(R.layout.fragment_home_notice_header, parent, false));
                break;
            case viewTypeNoticeItem:
                holder = new ItemViewHolder(inflater.inflate(R.layout.fragment_home_item, parent, false));
                break;
            case viewTypeAdvancedHeader:
                holder = new HeaderViewHolder(inflater.inflate(R.layout.fragment_home_advanced_header, parent, false));
                break;
            case viewTypeAdvancedItem:
                holder = new ItemViewHolder(inflater.inflate(R.layout.fragment_home_item, parent, false));
                break;
            case viewTypeGovHeader:
                holder = new HeaderViewHolder(inflater.inflate(R.layout.fragment_home_gov_header, parent, false));
                break;
            case viewTypeGovItem:
                holder = new ItemViewHolder(inflater.inflate(R.layout.fragment_home_item, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the type recorded for this position. That type matches the holder created
        // for the row because getItemViewType reads the same list, and each cast relies on that
        // pairing.
        switch (viewTypes.get(position)) {
            case viewTypeBanner:
                bindBanner((BannerViewHolder) holder, position);
                break;
            case viewTypeBulletin:
                bindBulletin((BulletinViewHolder) holder, position);
                break;
            case viewTypeProcess:
                bindProcess((ProcessViewHolder) holder, position);
                break;
            case viewTypeNoticeHeader:
                bindNoticeHeader((HeaderViewHolder) holder, position);
                break;
            case viewTypeNoticeItem:
                bindNoticeItem((ItemViewHolder) holder, position);
                break;
            case viewTypeAdvancedHeader:
                bindAdvancedHeader((HeaderViewHolder) holder, position);
                break;
            case viewTypeAdvancedItem:
                bindAdvancedItem((ItemViewHolder) holder, position);
                break;
            case viewTypeGovHeader:
                bindGovHeader((HeaderViewHolder) holder, position);
                break;
            case viewTypeGovItem:
                bindGovItem((ItemViewHolder) holder, position);
                break;
        }
    }

    private void bindBanner(BannerViewHolder holder, int position) {
        // A new GlideImageLoader is set on every bind. The carousel is filled and started only
        // when images exist. The click callback's position parameter shadows the row position and
        // indexes bannerUrls.
        holder.banner.setImageLoader(new GlideImageLoader());
        if (bannerImages != null && bannerImages.size() != 0) {
            holder.banner.setImages(bannerImages);
            holder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A null or empty URL is skipped, so tapping such an image does nothing. A
                    // link opens with an empty title and true as the last flag, whereas the list
                    // rows pass false.
                    if (!TextUtils.isEmpty(bannerUrls.get(position))) {
                        Navigation.toWebView(context, "", bannerUrls.get(position), true);
                    }
                }
            }).start();
        }
    }

    private void bindBulletin(BulletinViewHolder holder, int position) {
        // A fresh HomeBulletinAdapter is built over noticeList on every bind. The click index is
        // the bulletin item's own index, so it reads from the same list.
        holder.bulletinView.setAdapter(new HomeBulletinAdapter(context, noticeList));
        holder.bulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Navigation.toWebView(context
                        , noticeList.get(position).getTitle()
                        , noticeList.get(position).getDetail_url()
                        , false);
            }
        });
    }

    private void bindProcess(ProcessViewHolder holder, int position) {
        // For logged-in users the login icon fires the learn callback; everyone else is sent to
        // the login screen. Course and learn taps reach the listener without a login check, while
        // exam taps check login the same way the login icon does.
        holder.loginIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is read at tap time, not at bind time, so a login that happens after
                // the row was bound is seen.
                if (UserSessionManager.getInstance().isLoggedIn()) {
                    // If no listener is set, a logged-in tap does nothing.
                    if (processListener != null) {
                        processListener.onLearnClick();
                    }
                } else {
                    Navigation.toLogin(context);
                }
            }
        });
        holder.courseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (processListener != null) {
                    processListener.onCourseClick();
                }
            }
        });
        holder.learnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (processListener != null) {
                    processListener.onLearnClick();
                }
            }
        });
        holder.examIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSessionManager.getInstance().isLoggedIn()) {
                    Navigation.toMyExam(context);
                } else {
                    Navigation.toLogin(context);
                }
            }
        });
    }

    private void bindNoticeHeader(HeaderViewHolder holder, int position) {
        // A header tap opens that section's full listing screen; the advanced and government
        // headers below follow the same pattern, and none of them uses the position.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.toNotice(context);
            }
        });
    }

    private void bindNoticeItem(ItemViewHolder holder, int position) {
        // The index into the section is the row position minus the header's position minus one. In
        // the 12-row example, row 8 gives 8 - 6 - 1 = 1, the second notice. Each header type
        // occurs once in viewTypes, so indexOf finds that section's only header.
        final HomeListEntity.NoticeListEntity item = noticeItemList.get(position - viewTypes.indexOf(viewTypeNoticeHeader) - 1);
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getRemark());
        holder.timeView.setText(item.getCreated_date());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because item is captured as final, the listener opens the entry this row was
                // bound to.
                Navigation.toWebView(context, item.getTitle(), item.getDetail_url(), false);
            }
        });
    }

    private void bindAdvancedHeader(HeaderViewHolder holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.toAdvanced(context);
            }
        });
    }

    private void bindAdvancedItem(ItemViewHolder holder, int position) {
        // Same offset rule: in the 12-row example, row 5 gives 5 - 3 - 1 = 1, the second advanced
        // entry.
        final HomeListEntity.HighListEntity item = highList.get(position - viewTypes.indexOf(viewTypeAdvancedHeader) - 1);
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getRemark());
        holder.timeView.setText(item.getCreated_date());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.toWebView(context, item.getTitle(), item.getDetail_url(), false);
            }
        });
    }

    private void bindGovHeader(HeaderViewHolder holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.toGovDynamic(context);
            }
        });
    }

    private void bindGovItem(ItemViewHolder holder, int position) {
        // In the 12-row example, row 11 gives 11 - 10 - 1 = 0, the first government entry.
        final HomeListEntity.GovListEntity item = govList.get(position - viewTypes.indexOf(viewTypeGovHeader) - 1);
        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getRemark());
        holder.timeView.setText(item.getCreated_date());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.toWebView(context, item.getTitle(), item.getDetail_url(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes only from viewTypes, so it reflects new data only after buildViewTypes
        // runs. Both setters run it before notifying.
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    /**
     * Replaces any earlier listener; passing null turns the course and learn taps into no-ops.
     */
    public void setProcessListener(OnProcessClickListener l) {
        this.processListener = l;
    }

    /**
     * Callbacks for the process row. onLearnClick fires from the learn icon and also from the
     * login icon when the user is logged in.
     */
    public interface OnProcessClickListener {
        void onCourseClick();

        void onLearnClick();
    }
}
