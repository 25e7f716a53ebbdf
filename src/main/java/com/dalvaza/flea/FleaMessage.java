package com.dalvaza.flea;

import java.io.IOException;

/**
 * A message that the Flea streams can write and read as an object field. Implementations have a
 * public no-argument constructor, so that a reader can create one and fill it.
 */
public interface FleaMessage {
    /** Writes the fields, and the object termination when closeObject is true. */
    void fleaSerialize(FleaOutputStream cos, boolean closeObject) throws IOException;

    /** Reads fields into this message until the object termination. */
    void fleaDeserialize(FleaInputStream cis) throws IOException;
}
