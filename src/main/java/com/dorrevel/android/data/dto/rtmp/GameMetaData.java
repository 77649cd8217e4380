/*
 * Holds a single interest score; unlike its sibling records it is not Serializable.
 */
package com.dorrevel.android.data.dto.rtmp;

@SuppressWarnings("unused")
public class GameMetaData {

    public int interestScore;

}
