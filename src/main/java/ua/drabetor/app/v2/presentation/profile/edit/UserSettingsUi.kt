/*
 * Snapshot of the loaded profile plus the stored theme and language, with every field optional.
 */
package ua.drabetor.app.v2.presentation.profile.edit

class UserSettingsUi(
    val phone:String?=null,
    val email:String?=null,
    val firstName:String?=null,
    val lastName:String?=null,
    val sex:String?=null,
    val theme:Int?=null,
    val lang:String?=null,
)
