package controller

/** What the in-call screen asks of the call source that reported the current call. */
interface InCallController {
    fun muteMicrophone(muted: Boolean)
    fun enableSpeaker(on: Boolean)
    fun answerCall()
    fun sendDtmf(c: Char)
    fun hangUp()
}
