package com.ys7.sdk.devops.log.http.core;

/**
 * Maps a content type such as "image/png; charset=..." to a {@link ResourceType}.
 */
public class ResourceTypeHelper {

    private final MimeMatcher<ResourceType> mimeMatcher;

    public ResourceTypeHelper() {
        mimeMatcher = new MimeMatcher<>();
        mimeMatcher.addRule("text/css", ResourceType.STYLESHEET);
        mimeMatcher.addRule("image/*", ResourceType.IMAGE);
        mimeMatcher.addRule("application/x-javascript", ResourceType.SCRIPT);
        mimeMatcher.addRule("application/javascript", ResourceType.SCRIPT);
        mimeMatcher.addRule("application/json", ResourceType.JSON);
        mimeMatcher.addRule("application/xml", ResourceType.XML);
        mimeMatcher.addRule("text/xml", ResourceType.XML);
        mimeMatcher.addRule("text/html", ResourceType.DOCUMENT);
        mimeMatcher.addRule("text/*", ResourceType.TEXT);
        mimeMatcher.addRule("multipart/*", ResourceType.MULTIPART);
        mimeMatcher.addRule("*", ResourceType.OTHER);
    }

    public ResourceType getResourceType(String contentType) {
        return mimeMatcher.match(stripContentExtras(contentType));
    }

    /**
     * "text/html; charset=utf-8" gives "text/html".
     */
    public String stripContentExtras(String contentType) {
        int index = contentType.indexOf(';');
        return (index >= 0 ? contentType.substring(0, index) : contentType).trim().toLowerCase();
    }
}
