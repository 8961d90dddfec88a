package enums;

import java.util.List;

/** The entries of an enum class, as a list. */
public interface a_2 extends List {
}
