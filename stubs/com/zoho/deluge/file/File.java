package com.zoho.deluge.file;

/**
 * Stand-in for the script engine's file value: a name and its content, which BuiltInUtil sends as
 * a multipart file part.
 */
public class File {

    private final String name;
    private final byte[] content;

    public File(String name, byte[] content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public byte[] getContent() {
        return content;
    }
}
