/*
 * Serializable record that so far declares no fields beyond its version id.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GameMutator implements Serializable {

    private static final long serialVersionUID = 1L;

}
