/*
 * Binds one multiple-choice question to each list row: the question text, two to four option rows,
 * and a selected or normal icon for each option, all read from the item's JSON array of option
 * objects with "option" and "isSelect" fields. Tapping an option row flips its "isSelect" flag in
 * that array, stores the array back on the item and the item back in the adapter's list, and swaps
 * only that row's icon. Whenever a tap moves the question between having no selected option and
 * having at least one, it broadcasts a progress change of +1 or -1 through BroadcastHelper, so the
 * screen's answered count follows the rows.
 */
package com.edu.education.ui.test.adapter;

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

/**
 * Uses the same row layout as TestSingleItemAdapter; the two differ only in what a tap on an
 * option does to the other options.
 */
public class TestMulItemAdapter extends ListBaseAdapter<TestDetailEntity.ExamListEntity> {


    /**
     * Kept for the progress broadcasts sent from the click listeners, which run long after
     * convertItem has returned.
     */
    private Context context;

    /**
     * Routes recycling through recycleItem, which hands the holder to the base adapter's own
     * onViewRecycled; the cast throws ClassCastException if a holder is not a SuperViewHolder.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleItem((SuperViewHolder) holder);
    }

    public TestMulItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        // convertItem looks up tv_title, ll1 to ll4, tv1 to tv4 and iv1 to iv4 by id in this
        // layout.
        return R.layout.fragment_test_single_mul_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, final int position) {
        // The item and the position are captured by the click listeners below, so taps write back
        // to the list slot this row was bound to.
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

        // Each element is one option: "option" is its label and "isSelect" its state, and
        // optString and optBoolean give a default instead of throwing when a key is missing. The
        // listeners change this same array in place.
        final JSONArray answers = item.getJSONArray();
        final int count = answers.length();
        try {
            // Rows past the option count are set GONE, so a recycled row that showed more options
            // before does not keep the extra ones visible. Any count other than 2 or 3 takes the
            // four-row branch and reads indexes 0 to 3.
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

            // Listeners are set on every bind, replacing whatever a recycled view held. All four
            // rows get one even when hidden; a GONE row takes no taps, so the ll3 and ll4 handlers
            // run only when those indexes exist.
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {


                        // The state before the tap; it picks the branch below.
                        boolean isSelect = answers.getJSONObject(0).optBoolean("isSelect");

                        answers.getJSONObject(0).put("isSelect", !isSelect);

                        // Stores the toggled array on the item and the item in the list at the
                        // bound position, so a later rebind of this row draws the new state.
                        item.setJSONArray(answers);
                        items.set(position, item);

                        // Only this row's icon is changed here; the adapter is not notified, so
                        // the other rows keep their icons as drawn.
                        if (isSelect) {
                            iv1.setImageResource(R.drawable.icon_answer_normal);
                            // The question counts as unanswered again once no option is selected
                            int unselected = 0;
                            for (int i = 0; i < count; i++) {
                                if (!answers.getJSONObject(i).optBoolean("isSelect")) {
                                    unselected++;
                                }
                                // The check runs on the last iteration, once the tally is
                                // complete. Example with four options where only option 1 was
                                // selected: after this tap all four are false, unselected reaches
                                // 4, which equals count, and -1 is sent; had option 3 still been
                                // selected, unselected would stop at 3 and nothing is sent.
                                if (i == count - 1) {
                                    if (unselected == count) {
                                        BroadcastHelper.sendProgress(context, -1);
                                    }
                                }
                            }
                        } else {
                            iv1.setImageResource(R.drawable.icon_answer_select);
                            // The first selected option makes the question answered
                            int selected = 0;
                            for (int i = 0; i < count; i++) {
                                if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                    selected++;
                                }

                            }
                            // selected is counted after the toggle, so it is 1 only when this tap
                            // made the first selection. Example: tapping option 1 on an untouched
                            // question gives 1 and sends +1; tapping option 3 next gives 2 and
                            // sends nothing, so the question is counted once however many options
                            // are picked.
                            if (selected == 1) {
                                BroadcastHelper.sendProgress(context, 1);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

            // Same toggle and progress rules as the first row, applied to index 1 and icon iv2.
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        boolean isSelect = answers.getJSONObject(1).optBoolean("isSelect");

                        answers.getJSONObject(1).put("isSelect", !isSelect);
                        item.setJSONArray(answers);
                        items.set(position, item);

                        if (isSelect) {
                            iv2.setImageResource(R.drawable.icon_answer_normal);
                            int unselected = 0;
                            for (int i = 0; i < count; i++) {
                                if (!answers.getJSONObject(i).optBoolean("isSelect")) {
                                    unselected++;
                                }
                                if (i == count - 1) {
                                    if (unselected == count) {
                                        BroadcastHelper.sendProgress(context, -1);
                                    }
                                }
                            }

                        } else {
                            iv2.setImageResource(R.drawable.icon_answer_select);
                            int selected = 0;
                            for (int i = 0; i < count; i++) {
                                if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                    selected++;
                                }

                            }
                            if (selected == 1) {
                                BroadcastHelper.sendProgress(context, 1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same rules for index 2 and icon iv3; this row can only be tapped when count is 3 or
            // more.
            ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        boolean isSelect = answers.getJSONObject(2).optBoolean("isSelect");

                        answers.getJSONObject(2).put("isSelect", !isSelect);

                        item.setJSONArray(answers);
                        items.set(position, item);

                        if (isSelect) {
                            iv3.setImageResource(R.drawable.icon_answer_normal);
                            int unselected = 0;
                            for (int i = 0; i < count; i++) {
                                if (!answers.getJSONObject(i).optBoolean("isSelect")) {
                                    unselected++;
                                }
                                if (i == count - 1) {
                                    if (unselected == count) {
                                        BroadcastHelper.sendProgress(context, -1);
                                    }
                                }
                            }

                        } else {
                            iv3.setImageResource(R.drawable.icon_answer_select);
                            int selected = 0;
                            for (int i = 0; i < count; i++) {
                                if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                    selected++;
                                }

                            }
                            if (selected == 1) {
                                BroadcastHelper.sendProgress(context, 1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same rules for index 3 and icon iv4; this row is visible only in the four-option
            // layout.
            ll4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        boolean isSelect = answers.getJSONObject(3).optBoolean("isSelect");

                        answers.getJSONObject(3).put("isSelect", !isSelect);

                        item.setJSONArray(answers);
                        items.set(position, item);


                        if (isSelect) {
                            iv4.setImageResource(R.drawable.icon_answer_normal);
                            int unselected = 0;
                            for (int i = 0; i < count; i++) {
                                if (!answers.getJSONObject(i).optBoolean("isSelect")) {
                                    unselected++;
                                }
                                if (i == count - 1) {
                                    if (unselected == count) {
                                        BroadcastHelper.sendProgress(context, -1);
                                    }
                                }
                            }
                        } else {
                            iv4.setImageResource(R.drawable.icon_answer_select);
                            int selected = 0;
                            for (int i = 0; i < count; i++) {
                                if (answers.getJSONObject(i).optBoolean("isSelect")) {
                                    selected++;
                                }

                            }
                            if (selected == 1) {
                                BroadcastHelper.sendProgress(context, 1);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (JSONException e) {
            // A JSONException while drawing the options is only logged; the row keeps whatever was
            // set before the failure, and because the listeners sit in the same try they are not
            // attached in that binding.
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
