/*
 * Binds each CertificateEntity row to an image, a title and a date, and wires two buttons. One
 * button opens the certificate image in the picture viewer. The other saves the image to external
 * storage, after first checking the storage permission. The save runs as an RxJava Observable on
 * the io scheduler: Glide downloads the URL, the file is copied into an Education/image folder and
 * registered with the media scanner, and a success or failure toast is shown on the main thread.
 */
package com.edu.education.ui.my.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.edu.education.R;
import com.edu.education.http.pojo.entity.CertificateEntity;
import com.edu.education.ToastUtils;
import com.edu.education.ui.ListBaseAdapter;
import com.edu.education.ui.Navigation;
import com.edu.education.ui.SuperViewHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyCertificateItemAdapter extends ListBaseAdapter<CertificateEntity> {
    /**
     * Kept for Glide, for the resource and permission calls, and for navigation. It is also cast
     * to Activity when permission has to be requested.
     */
    private Context context;

    public MyCertificateItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_my_certificate_item;
    }

    @Override
    public void convertItem(SuperViewHolder holder, int position) {
        final CertificateEntity certificate = items.get(position);
        final CertificateEntity.CertInfoEntity certInfo = certificate.getCert_info();
        // Fills the image with Glide and the title from cert_info. The date label gets the text
        // before the first space of get_time. For example, "YYYY-MM-DD hh:mm:ss" shows as
        // "YYYY-MM-DD", and a value with no space is shown whole.
        Glide.with(context).load(certificate.getCert_url()).into((ImageView) holder.findView(R.id.iv));
        ((TextView) holder.findView(R.id.tv_name)).setText(certInfo.getTitle());
        ((TextView) holder.findView(R.id.tv_time)).setText(certificate.getGet_time().split(" ")[0]);//截取日期部分

        Button btnBlueStroke = holder.findView(R.id.btn_blue_stroke);//大图查看
        btnBlueStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer takes a list of paths, so the single certificate URL is wrapped in a
                // one-element list.
                ArrayList<String> pathList = new ArrayList<>();
                pathList.add(certificate.getCert_url());
                Navigation.toPictureView(context, pathList);
            }
        });

        // On API 23 and later, without WRITE_EXTERNAL_STORAGE, the context is cast to Activity to
        // request it with request code 0. In that case the adapter must have been built with an
        // Activity context, or the cast throws.
        Button btnBlueSolid = holder.findView(R.id.btn_blue_solid);//下载
        btnBlueSolid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存到手机需要存储权限：未授权时先申请，授权后再点一次
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    return;
                }
                downloadCertificate(certificate.getCert_url());
            }
        });

    }

    /*
     * 下载证书
     * */
    public void downloadCertificate(final String certUrl) {

        // The subscribe body runs on an io thread because of subscribeOn, so the blocking download
        // and file copy stay off the main thread. The result is then observed on the main thread.
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                // submit().get() blocks until Glide has the URL as a local file. A download
                // failure throws here and ends the stream in the error consumer.
                File file = Glide.with(context)
                        .download(certUrl)
                        .submit().get();

                // The folder sits under the root of external storage. If mkdirs cannot create it,
                // the FileOutputStream open below throws and the save is reported as failed.
                String pathUrl = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Education/image";
                File path = new File(pathUrl);
                if (!path.exists()) {
                    path.mkdirs();
                }

                //1.输入流读取下载好的图片文件
                FileInputStream fis = new FileInputStream(file);
                //2.把读取的数据写入到另一个JPG文件中
                String imageName = "img" + System.currentTimeMillis() + ".jpg";
                // The name uses the current time in milliseconds, for example img<millis>.jpg, and
                // always the .jpg extension whatever the source format.
                File imageFile = new File(path, imageName);
                FileOutputStream fos = null;
                // Both streams are closed on a failed open, read or write too.
                try {
                    fos = new FileOutputStream(imageFile);
                    //3.读写过程
                    int len = -1;
                    // Copies in 8192-byte chunks. read returns -1 at end of file, and only the len
                    // bytes actually read are written, so a short last chunk is copied exactly.
                    byte[] buffer = new byte[8192];
                    while ((len = fis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                } finally {
                    fis.close();
                    if (fos != null) {
                        fos.close();
                    }
                }
                // For a path ending in .jpg the extension is jpg, which MimeTypeMap maps to
                // image/jpeg for the scan request.
                String extension = MimeTypeMap.getFileExtensionFromUrl(imageFile.getAbsolutePath());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                //通知相册更新
                MediaScannerConnection.scanFile(context, new String[]{imageFile.getAbsolutePath()}, new String[]{mimeType}, null);
                // The stream emits exactly one file and then completes. The success consumer
                // ignores the file and only shows a toast.
                e.onNext(imageFile);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        ToastUtils.show(context, "保存成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Observable.create routes any exception from subscribe here, whether from
                        // the download, the folder, the stream opens, the copy or the scan call.
                        ToastUtils.show(context, "保存失败");
                    }
                });
    }

    /**
     * Routes through recycleViewHolder so that the superclass's onViewRecycled still runs for each
     * recycled row.
     */
    public void onViewRecycled(SuperViewHolder holder) {
        recycleViewHolder(holder);
    }

    public void recycleViewHolder(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
