package app.core;

/** The protocol buffer tag of a field, the key of a field's tag map. */
public interface ProtoTag {
}
