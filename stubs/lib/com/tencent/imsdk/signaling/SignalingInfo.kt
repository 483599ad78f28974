/*
 * Stand-in for the IM SDK's signalling info: an invitation (1), accept (3), reject (4) or cancel
 * (5) of a call, carried as the JSON of a custom message whose businessID is 1.
 */
package com.tencent.imsdk.signaling

class SignalingInfo(
    var businessID: Int = 1,
    var actionType: Int = 0,
    var inviteID: String = "",
    var inviter: String = "",
    var inviteeList: List<String> = emptyList(),
    var data: String = "",
)
