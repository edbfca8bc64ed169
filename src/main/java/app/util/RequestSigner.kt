/*
 * Signs a fixed-order query string of the room, user name and user number by MD5-hashing it to
 * hex.
 */
package app.util

class RequestSigner {
    companion object {
        fun sign(room_id: String, user_name: String, userNumber: Int): String {
            val params = "room_id=$room_id&user_avatar=&user_name=$user_name&user_number=$userNumber&user_role=0&partner_key=PARTNER_KEY_PLACEHOLDER"
            return params.md5()
        }
    }
}
