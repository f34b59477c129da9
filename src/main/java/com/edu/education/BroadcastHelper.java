/*
 * Wires screens together through in-process local broadcasts: the static send methods post a video
 * selection, an introduce entity or a test progress value, and an instance built for an Activity
 * or Fragment receives whichever of these its host implements a listener for. The constructor
 * picks receivers by checking the host against VideoListener, IntroduceListener and
 * ProgressListener. register attaches them and unregister detaches the same receiver objects, so
 * the two calls should be paired on one instance across the host's lifecycle. Action strings and
 * extra keys in the send methods must match the ones the receivers read.
 */
package com.edu.education;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.edu.education.http.pojo.entity.CourseDetailListEntity;

import java.util.HashMap;
import java.util.Map;

public class BroadcastHelper {

    private String tag;

    private Context context;

    //监听
    private VideoListener videoListener;
    private IntroduceListener introduceListener;
    private ProgressListener progressListener;

    /**
     * Ignores broadcasts whose video extra is missing; a missing position reads as 0.
     */
    private BroadcastReceiver videoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (videoListener != null) {
                CourseDetailListEntity video = (CourseDetailListEntity) intent.getSerializableExtra("intent_extra_data_video");
                int position = intent.getIntExtra("intent_extra_data_video_position", 0);
                if (video != null) {
                    videoListener.onVideoSelected(video, position);
                }
            }
        }
    };

    private BroadcastReceiver introduceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (introduceListener != null) {
                CourseDetailListEntity introduce = (CourseDetailListEntity) intent.getSerializableExtra("intent_extra_data_video_introduce");
                if (introduce != null) {
                    introduceListener.onIntroduceLoaded(introduce);
                }
            }
        }
    };


    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike the other receivers, this one forwards even when the extra is missing,
            // passing 0.
            if (progressListener != null) {
                int progress = intent.getIntExtra("intent_extra_data_test_progress", 0);
                progressListener.onProgress(progress);
            }
        }
    };

    //广播接收器
    private final Map<String, BroadcastReceiver> receivers;

    /**
     * Only an Activity or a support Fragment is accepted, and any other object throws
     * RuntimeException. A Fragment must already be attached here, because its getContext() returns
     * null otherwise.
     */
    public BroadcastHelper(Object object) {
        this.tag = String.valueOf(object);
        if (object instanceof Activity) {
            this.context = (Activity) object;
        } else if (object instanceof Fragment) {
            this.context = ((Fragment) object).getContext();
        } else {
            throw new RuntimeException("The argument must be is Activity or Fragment");
        }
        // Holds only the actions for listener interfaces the host implements, so it may be empty,
        // and register then does nothing.
        this.receivers = new HashMap<>();
        // The checks are independent, so a host implementing several listeners gets several
        // receivers.
        if (object instanceof VideoListener) {
            this.videoListener = (VideoListener) object;
            this.receivers.put("broadcast_action_video", videoReceiver);
        }
        if (object instanceof IntroduceListener) {
            this.introduceListener = (IntroduceListener) object;
            this.receivers.put("broadcast_action_video_introduce", introduceReceiver);
        }

        if (object instanceof ProgressListener) {
            this.progressListener = (ProgressListener) object;
            this.receivers.put("broadcast_action_test_progress", progressReceiver);
        }
    }


    /**
     * 注册广播接收者
     */
    public void register() {
        if (receivers != null) {
            StringBuilder log = new StringBuilder();
            //通过本地广播管理器注册接收器
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            log.append("register[");
            for (String action : receivers.keySet()) {
                // Each receiver gets a filter for exactly its own action.
                localBroadcastManager.registerReceiver(receivers.get(action), new IntentFilter(action));
                log.append(action).append(" ");
            }
            log.append("]");
        }
    }

    public void unregister() {
        if (receivers != null) {
            StringBuilder log = new StringBuilder();
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            log.append("unRegister[");
            for (String action : receivers.keySet()) {
                // Removes by receiver object, so it only undoes registrations made with this
                // instance's receivers.
                localBroadcastManager.unregisterReceiver(receivers.get(action));
                log.append(action).append(" ");
            }
            log.append("]");
        }
    }


    /**
     * Pairs with videoReceiver through the same action and extra keys; the entity travels as a
     * Serializable extra.
     */
    public static void sendVideo(Context context, CourseDetailListEntity video, int position) {
        Intent intent = new Intent("broadcast_action_video");
        intent.putExtra("intent_extra_data_video", video);
        intent.putExtra("intent_extra_data_video_position", position);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendIntroduce(Context context, CourseDetailListEntity introduce) {
        Intent intent = new Intent("broadcast_action_video_introduce");
        intent.putExtra("intent_extra_data_video_introduce", introduce);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Every registered helper whose host implements ProgressListener receives this value.
     */
    public static void sendProgress(Context context, int progress) {
        Intent intent = new Intent("broadcast_action_test_progress");
        intent.putExtra("intent_extra_data_test_progress", progress);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
