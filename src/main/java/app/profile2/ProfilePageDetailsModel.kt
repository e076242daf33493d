/*
 * An immutable holder for thirty-eight text values used on a profile page. Every property is a
 * non-null String, so any code that builds one must supply all of them, and no field can be left
 * out.
 */
package app.profile2

/**
 * As a data class it gets equals, hashCode, copy and toString over all the properties. The
 * property names keep their capitalised form, which any name-based mapping of this class depends
 * on.
 */
data class ProfilePageDetailsModel (
    val BtSave : String
    ,val BtAdd : String
    ,val BtCancel : String
    ,val BtImDone : String
    ,val LbProfileStrength : String
    ,val LbAddingYourselfEmployee : String
    ,val LbCompleteBelowProfile : String
    ,val LbTeam : String
    ,val LbManager : String
    ,val LbAppreciation : String
    ,val LbNoTeamAssigned : String
    ,val LbNoManagerAssigned : String
    ,val HdSkills : String
    ,val LbTypeYourSkill : String
    ,val LbAddSkills : String
    ,val HdLifeEvent : String
    ,val LbCompanyName : String
    ,val LbCompanyAddress : String
    ,val LbAddExperience : String
    ,val LbInstituteName : String
    ,val LbUniversityName : String
    ,val LbAddEducation : String
    ,val LbEmployment : String
    ,val LbEducation : String
    ,val HdLanguages : String
    ,val LbEnterLanguage : String
    ,val LbRead : String
    ,val LbSpeak : String
    ,val LbWrite : String
    ,val LbAddLanguages : String
    ,val LbInterest : String
    ,val LbTypeYourInterest : String
    ,val LbMovie : String
    ,val LbTypeYourMovie : String
    ,val LbMusic : String
    ,val LbTypeYourMusic : String
    ,val LbBook : String
    ,val LbTypeYourBook : String
)
