package app.core;

/** How a protocol buffer integer field is written. */
public enum NumberEncoding {
    DEFAULT
}
