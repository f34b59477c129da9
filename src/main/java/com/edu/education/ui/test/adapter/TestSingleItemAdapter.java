/*
 * Binds one single-choice question to each list row, drawing the question, two to four option rows
 * and their icons from the item's JSON array of option objects, with the same layout and fields as
 * the multiple-choice adapter. Tapping an option sets every other option's "isSelect" to false,
 * flips the tapped one, stores the array back on the item and the item back in the list, and
 * redraws the icons. The number of selected options is counted before and after each tap; a rise
 * sends +1 and a fall sends -1 through BroadcastHelper, while switching from one option to another
 * sends nothing, so the answered count changes only when the question gains or loses its answer.
 */
package com.edu.education.ui.test.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.education.BroadcastHelper;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.TestDetailEntity;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.SuperViewHolder;

import org.json.JSONArray;
import org.json.JSONException;

public class TestSingleItemAdapter extends ListBaseAdapter<TestDetailEntity.ExamListEntity> {


    /**
     * Used as the target of the progress broadcasts sent from the click listeners.
     */
    private Context context;
    private Activity activity;

    /**
     * Routes recycling through recycleItem, which hands the holder to the base adapter's
     * onViewRecycled; the cast throws ClassCastException if a holder is not a SuperViewHolder.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((SuperViewHolder) holder);
    }

    public TestSingleItemAdapter(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.fragment_test_single_mul_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, final int position) {
        // The item and the position are captured by the listeners below, so every tap writes back
        // to the slot this row was bound to.
        final TestDetailEntity.ExamListEntity item = items.get(position);
        TextView tvTitle = holder.findView(R.id.tv_title);
        tvTitle.setText(item.getQuestion());

        LinearLayout ll1 = holder.findView(R.id.ll1);
        LinearLayout ll2 = holder.findView(R.id.ll2);
        LinearLayout ll3 = holder.findView(R.id.ll3);
        LinearLayout ll4 = holder.findView(R.id.ll4);
        TextView tv1 = holder.findView(R.id.tv1);
        TextView tv2 = holder.findView(R.id.tv2);
        TextView tv3 = holder.findView(R.id.tv3);
        TextView tv4 = holder.findView(R.id.tv4);
        final ImageView iv1 = holder.findView(R.id.iv1);
        final ImageView iv2 = holder.findView(R.id.iv2);
        final ImageView iv3 = holder.findView(R.id.iv3);
        final ImageView iv4 = holder.findView(R.id.iv4);

        // The listeners read and change this same array in place; "option" holds each label and
        // "isSelect" each state, and the opt getters give a default when a key is missing.
        final JSONArray answers = item.getJSONArray();
        final int count = answers.length();
        try {
            // Rows past the option count are set GONE so a recycled row does not show stale
            // options; any count other than 2 or 3 takes the four-row branch and reads indexes 0
            // to 3.
            if (count == 2) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                tv1.setText(answers.getJSONObject(0).optString("option"));
                tv2.setText(answers.getJSONObject(1).optString("option"));
                iv1.setImageResource(answers.getJSONObject(0).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
                iv2.setImageResource(answers.getJSONObject(1).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
            } else if (count == 3) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                tv1.setText(answers.getJSONObject(0).optString("option"));
                tv2.setText(answers.getJSONObject(1).optString("option"));
                tv3.setText(answers.getJSONObject(2).optString("option"));
                iv1.setImageResource(answers.getJSONObject(0).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
                iv2.setImageResource(answers.getJSONObject(1).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
                iv3.setImageResource(answers.getJSONObject(2).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
            } else {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                tv1.setText(answers.getJSONObject(0).optString("option"));
                tv2.setText(answers.getJSONObject(1).optString("option"));
                tv3.setText(answers.getJSONObject(2).optString("option"));
                tv4.setText(answers.getJSONObject(3).optString("option"));
                iv1.setImageResource(answers.getJSONObject(0).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
                iv2.setImageResource(answers.getJSONObject(1).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
                iv3.setImageResource(answers.getJSONObject(2).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
                iv4.setImageResource(answers.getJSONObject(3).optBoolean("isSelect") ? R.drawable.icon_answer_select : R.drawable.icon_answer_normal);
            }


            // Each listener runs the same steps in order: count the selections, clear the other
            // indexes, flip the tapped one, store, count again, then pick the broadcast from the
            // two counts. The first count has to come before any clearing, or a switch between
            // options would look like a new answer.
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        int selectedAfter = 0;
                        int selectedBefore = 0;
                        // Read before the other options are cleared, so it is the tapped option's
                        // state before this tap.
                        boolean isSelect = answers.getJSONObject(0).optBoolean("isSelect");

                        for (int i = 0; i < count; i++) {
                            if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                selectedBefore++;
                            }
                        }

                        // Single choice: clear the other options before toggling this one
                        if (count == 2) {
                            // Only indexes that exist in the array are cleared, which is why the
                            // list depends on count; index 0 is left for the flip below.
                            answers.getJSONObject(1).put("isSelect", false);
                        } else if (count == 3) {
                            answers.getJSONObject(1).put("isSelect", false);
                            answers.getJSONObject(2).put("isSelect", false);
                        } else {
                            answers.getJSONObject(1).put("isSelect", false);
                            answers.getJSONObject(2).put("isSelect", false);
                            answers.getJSONObject(3).put("isSelect", false);

                        }

                        // Flipped after the clearing, so tapping the selected option leaves none
                        // selected, and tapping an unselected one leaves only it selected.
                        answers.getJSONObject(0).put("isSelect", isSelect ? false : true);

                        item.setJSONArray(answers);
                        items.set(position, item);

                        for (int i = 0; i < count; i++) {
                            if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                selectedAfter++;
                            }
                        }
                        // Example with option 2 selected and option 1 tapped: before is 1, option
                        // 2 is cleared and option 1 set, after is 1, so nothing is sent and only
                        // the icons change. Tapping option 1 again gives before 1 and after 0, so
                        // -1 is sent.
                        if (isSelect) {
                            iv1.setImageResource(R.drawable.icon_answer_normal);
                            if (selectedAfter < selectedBefore) {
                                BroadcastHelper.sendProgress(context, -1);
                            }


                        } else {
                            iv1.setImageResource(R.drawable.icon_answer_select);
                            // After is always 1 in this branch, so +1 goes out only when before
                            // was 0, meaning the question had no answer until this tap.
                            if (selectedAfter > selectedBefore) {
                                BroadcastHelper.sendProgress(context, 1);
                            }

                            // The other icons are reset here because their flags were just cleared
                            // and the adapter is not notified; iv3 and iv4 are reset even when
                            // their rows are GONE, which has no visible effect.
                            iv2.setImageResource(R.drawable.icon_answer_normal);
                            iv3.setImageResource(R.drawable.icon_answer_normal);
                            iv4.setImageResource(R.drawable.icon_answer_normal);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same steps as the first row, with index 1 as the tapped option and the other three
            // indexes cleared as far as count allows.
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int selectedAfter = 0;
                        int selectedBefore = 0;
                        boolean isSelect = answers.getJSONObject(1).optBoolean("isSelect");
                        for (int i = 0; i < count; i++) {
                            if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                selectedBefore++;
                            }
                        }

                        if (count == 2) {
                            answers.getJSONObject(0).put("isSelect", false);
                        } else if (count == 3) {
                            answers.getJSONObject(0).put("isSelect", false);
                            answers.getJSONObject(2).put("isSelect", false);
                        } else {
                            answers.getJSONObject(0).put("isSelect", false);
                            answers.getJSONObject(2).put("isSelect", false);
                            answers.getJSONObject(3).put("isSelect", false);
                        }

                        // As in the first row, the flip comes after the clearing so that at most
                        // this option remains selected.
                        answers.getJSONObject(1).put("isSelect", isSelect ? false : true);
                        item.setJSONArray(answers);
                        items.set(position, item);


                        for (int i = 0; i < count; i++) {
                            if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                selectedAfter++;
                            }
                        }
                        if (isSelect) {
                            iv2.setImageResource(R.drawable.icon_answer_normal);
                            if (selectedAfter < selectedBefore) {
                                BroadcastHelper.sendProgress(context, -1);
                            }
                        } else {
                            iv2.setImageResource(R.drawable.icon_answer_select);
                            if (selectedAfter > selectedBefore) {
                                BroadcastHelper.sendProgress(context, 1);
                            }
                            iv1.setImageResource(R.drawable.icon_answer_normal);
                            iv3.setImageResource(R.drawable.icon_answer_normal);
                            iv4.setImageResource(R.drawable.icon_answer_normal);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same steps with index 2 as the tapped option.
            ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int selectedAfter = 0;
                        int selectedBefore = 0;
                        boolean isSelect = answers.getJSONObject(2).optBoolean("isSelect");
                        for (int i = 0; i < count; i++) {
                            if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                selectedBefore++;
                            }
                        }

                        // This row is visible only when count is 3 or 4, so the three-option case
                        // clears indexes 0 and 1 and any other count clears index 3 as well.
                        if (count == 3) {
                            answers.getJSONObject(0).put("isSelect", false);
                            answers.getJSONObject(1).put("isSelect", false);

                        } else {
                            answers.getJSONObject(0).put("isSelect", false);
                            answers.getJSONObject(1).put("isSelect", false);
                            answers.getJSONObject(3).put("isSelect", false);
                        }

                        answers.getJSONObject(2).put("isSelect", isSelect ? false : true);

                        item.setJSONArray(answers);
                        items.set(position, item);

                        for (int i = 0; i < count; i++) {
                            if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                selectedAfter++;
                            }
                        }
                        if (isSelect) {
                            iv3.setImageResource(R.drawable.icon_answer_normal);
                            if (selectedAfter < selectedBefore) {
                                BroadcastHelper.sendProgress(context, -1);
                            }
                        } else {
                            iv3.setImageResource(R.drawable.icon_answer_select);
                            if (selectedAfter > selectedBefore) {
                                BroadcastHelper.sendProgress(context, 1);
                            }
                            iv1.setImageResource(R.drawable.icon_answer_normal);
                            iv2.setImageResource(R.drawable.icon_answer_normal);
                            iv4.setImageResource(R.drawable.icon_answer_normal);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same steps with index 3 as the tapped option.
            ll4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectedAfter = 0;
                    int selectedBefore = 0;
                    try {
                        boolean isSelect = answers.getJSONObject(3).optBoolean("isSelect");
                        for (int i = 0; i < count; i++) {
                            if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                selectedBefore++;
                            }
                        }

                        // This row is visible only in the four-option layout, so indexes 0 to 2
                        // are cleared without checking count.
                        answers.getJSONObject(0).put("isSelect", false);
                        answers.getJSONObject(1).put("isSelect", false);
                        answers.getJSONObject(2).put("isSelect", false);
                        answers.getJSONObject(3).put("isSelect", isSelect ? false : true);
                        item.setJSONArray(answers);
                        items.set(position, item);

                        for (int i = 0; i < count; i++) {
                            if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                selectedAfter++;
                            }
                        }
                        if (isSelect) {
                            iv4.setImageResource(R.drawable.icon_answer_normal);
                            if (selectedAfter < selectedBefore) {
                                BroadcastHelper.sendProgress(context, -1);
                            }
                        } else {
                            iv4.setImageResource(R.drawable.icon_answer_select);
                            // With four options before is 0 or 1 and after is 1 here, so +1 is
                            // sent only for a first answer, as in the other rows.
                            if (selectedAfter > selectedBefore) {
                                BroadcastHelper.sendProgress(context, 1);
                            }
                            iv1.setImageResource(R.drawable.icon_answer_normal);
                            iv2.setImageResource(R.drawable.icon_answer_normal);
                            iv3.setImageResource(R.drawable.icon_answer_normal);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (JSONException e) {
            // A JSONException while drawing is only logged; the listeners share this try, so in
            // that binding they are not attached and earlier texts and icons stay as set.
            e.printStackTrace();
        }

    }

    /**
     * Calls the base class's onViewRecycled directly rather than this class's override, which
     * would otherwise call back here without end.
     */
    public void recycleItem(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
