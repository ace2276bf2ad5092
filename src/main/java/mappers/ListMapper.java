package mappers;

import java.util.List;

/** Picks from a list of sessions the ones to go on with. */
public interface ListMapper {
    List filter(List list);
}
