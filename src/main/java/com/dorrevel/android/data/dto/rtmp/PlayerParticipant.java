/*
 * A serializable type with no fields of its own beyond its serial version id.
 */
package com.dorrevel.android.data.dto.rtmp;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PlayerParticipant implements Serializable {

    private static final long serialVersionUID = 1L;

}
