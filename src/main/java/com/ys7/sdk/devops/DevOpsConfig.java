package com.ys7.sdk.devops;

import com.ys7.sdk.devops.plugin.Plugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Settings of the devops tools, made with {@link Builder}.
 */
public class DevOpsConfig {

    private String key;
    private boolean enabled;
    private boolean logEnabled;
    private Class[] ignoreClasses = new Class[0];
    private boolean netLogEnabled;
    private boolean autoUpload;
    private boolean debugMode;
    private final List<Plugin> plugins = new ArrayList<>();
    private File[] uploadFiles = new File[0];
    private FileExplorerParam fileExplorerParam = new FileExplorerParam();

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public Class[] getIgnoreClasses() {
        return ignoreClasses;
    }

    public boolean isNetLogEnabled() {
        return netLogEnabled;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public List<Plugin> getPlugins() {
        return plugins;
    }

    public File[] getUploadFiles() {
        return uploadFiles;
    }

    public FileExplorerParam getFileExplorerParam() {
        return fileExplorerParam;
    }

    public static class Builder {

        private final DevOpsConfig config = new DevOpsConfig();

        public Builder setKey(String key) {
            config.key = key;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            config.logEnabled = logEnabled;
            return this;
        }

        public Builder setIgnoreClasses(Class[] ignoreClasses) {
            config.ignoreClasses = ignoreClasses;
            return this;
        }

        public Builder setNetLogEnabled(boolean netLogEnabled) {
            config.netLogEnabled = netLogEnabled;
            return this;
        }

        public Builder setAutoUpload(boolean autoUpload) {
            config.autoUpload = autoUpload;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder addPlugins(Plugin[] plugins) {
            config.plugins.addAll(Arrays.asList(plugins));
            return this;
        }

        public Builder setUploadFiles(File[] uploadFiles) {
            config.uploadFiles = uploadFiles;
            return this;
        }

        public Builder setFileExplorerParam(FileExplorerParam param) {
            config.fileExplorerParam = param;
            return this;
        }

        public DevOpsConfig build() {
            return config;
        }
    }
}
