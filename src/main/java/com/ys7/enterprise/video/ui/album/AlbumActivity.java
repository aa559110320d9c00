package com.ys7.enterprise.video.ui.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.ui.VideoBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local album: snapshots and recordings saved by the players, newest day first. A tap opens
 * the file in /video/AlbumDetailActivity.
 */
@Route(path = "/video/AlbumActivity")
public class AlbumActivity extends VideoBaseActivity {

    private final List<ImageFileBean> files = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView tvEmpty;
    private final AlbumAdapter adapter = new AlbumAdapter();

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_album_page;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        tvEmpty = findViewById(R.id.tvEmpty);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFiles();
    }

    private void loadFiles() {
        files.clear();
        File dir = new File(FileUtil.getRecordFileDir());
        File[] days = dir.listFiles();
        if (days != null) {
            Arrays.sort(days);
            for (int i = days.length - 1; i >= 0; i--) {
                File[] dayFiles = days[i].isDirectory() ? days[i].listFiles() : null;
                if (dayFiles == null) {
                    continue;
                }
                Arrays.sort(dayFiles);
                for (int j = dayFiles.length - 1; j >= 0; j--) {
                    String path = dayFiles[j].getAbsolutePath();
                    ImageFileBean bean = new ImageFileBean();
                    bean.setPath(path);
                    bean.setDirName(days[i].getName());
                    bean.setVideo(!(path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")));
                    files.add(bean);
                }
            }
        }
        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ys_item_album_file, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ImageFileBean bean = files.get(position);
            ImageView ivCover = holder.itemView.findViewById(R.id.ivCover);
            holder.itemView.findViewById(R.id.ivVideoTag).setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
            if (!bean.isVideo()) {
                Glide.with(AlbumActivity.this).load(new File(bean.getPath())).into(ivCover);
            } else {
                Glide.with(AlbumActivity.this).clear(ivCover);
                ivCover.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/video/AlbumDetailActivity")
                            .withString("EXTRA_SELECTED_PHOTO_URL", bean.getPath()).navigation();
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
