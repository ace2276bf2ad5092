/*
 * Supplies one implementation of LocalizedStringsTh as a singleton object, so every caller shares
 * the same instance and the object holds no mutable state. Fixed labels are read-only properties
 * whose getters return a string literal. Parameterized messages are functions that splice their
 * String arguments into a literal through string templates, so any number, size or date formatting
 * must happen before the call. A separate static helper, createBoringLayout, checks its two width
 * arguments and then hands the text layout request to one of two builders, chosen by what
 * SdkVersion reports.
 */
package app.localization

import android.text.BoringLayout
import android.text.Layout
import android.text.TextUtils
import sdkversion.SdkVersion
import textlayout.FallbackLayoutBuilder
import textlayout.StaticLayoutBuilder
import android.text.TextPaint

/**
 * Because this is an object, UiStrings can be passed anywhere a LocalizedStringsTh is expected.
 * Several keys, such as the cancel, delete, share, sign-out and settings variants, return
 * identical text but are separate members, so editing one of them leaves the others unchanged.
 */
object UiStrings : LocalizedStringsTh {

    @JvmStatic
    fun createBoringLayout(text: CharSequence, paint: TextPaint, width: Int, metrics: BoringLayout.Metrics?, alignment: Layout.Alignment, includePad: Boolean, useFallbackLineSpacing: Boolean, ellipsize: TextUtils.TruncateAt?, ellipsizedWidth: Int): BoringLayout {
        // Both width checks run before either builder is touched. require throws
        // IllegalArgumentException, so a width or ellipsizedWidth of -1 fails here, while 0 is
        // accepted and passed on unchanged.
        require(width >= 0)
        require(ellipsizedWidth >= 0)
        // Only the newer builder accepts the fallback line spacing flag.
        return if (SdkVersion.isNewLayoutApi()) {
            // The newer path forwards the caller's arguments in the caller's order, including
            // useFallbackLineSpacing. The 1.0f and 0.0f are fixed by this helper rather than taken
            // from the caller, so every layout requested here uses the same two values. metrics
            // and ellipsize may be null and are forwarded as given.
            StaticLayoutBuilder.create(text, paint, width, alignment, 1.0f, 0.0f, metrics, includePad, useFallbackLineSpacing, ellipsize, ellipsizedWidth)
        } else {
            // The older builder has no slot for useFallbackLineSpacing, so the flag is dropped on
            // this branch. Two calls that differ only in that flag therefore send the same
            // request. All other arguments, including the same fixed 1.0f and 0.0f, match the
            // newer branch.
            FallbackLayoutBuilder.create(text, paint, width, alignment, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth)
        }
    }

    /**
     * Each formatted message below is a plain string template. The argument is inserted verbatim,
     * with no escaping, trimming, or number or plural handling.
     */
    override fun gameFilterDisabled(gameName: String): String = "ปิดใช้งานการกรองคลิปตาม $gameName แล้ว"
    /**
     * The unit follows the value after one space: secondsLabel("12") yields "12 วินาที".
     * secondsShortLabel below uses the same layout with an abbreviated unit.
     */
    override fun secondsLabel(seconds: String): String = "$seconds วินาที"
    override fun bytesLabel(bytes: String): String = "$bytes ไบต์"
    override fun secondsShortLabel(seconds: String): String = "$seconds วิ"
    override fun gameClipsTitle(gameName: String): String = "คลิป $gameName"
    override fun gameFilterEnabled(gameName: String): String = "เปิดใช้งานการกรองคลิปตาม $gameName แล้ว"
    /**
     * This is the word form of a resolution, with each dimension introduced by its own word.
     * resolutionLabel further down builds the compact form from the same two arguments.
     */
    override fun resolutionDescription(width: String, height: String): String = "กว้าง $width สูง $height"
    override fun buildLabel(build: String): String = "รุ่น $build"
    /**
     * The wording is the same for every count. The single-clip cases have their own properties,
     * selectOneClip and processingOneClip, and choosing between them and these functions is left
     * to the caller.
     */
    override fun selectClipsCount(count: String): String = "เลือกคลิป $count คลิป…"
    /**
     * This message and unseenFilterDisabled differ only in their leading verb. The same holds for
     * the gameName pair above and for the two favorites-filter properties further down.
     */
    override fun unseenFilterEnabled(unseenCount: String): String = "เปิดใช้งานการกรองคลิปตาม $unseenCount ที่ไม่ได้ดูแล้ว"
    override fun deleteClipsCount(count: String): String = "ลบ $count คลิป"
    /**
     * Joins the two arguments with exactly one space and no trimming: ("A", "B") gives "A B",
     * while ("A ", "B") gives "A  B" with two spaces.
     */
    override fun joinWithSpace(first: String, second: String): String = "$first $second"
    override fun processingClipsCount(clipsCount: String): String = "กำลังประมวลผลคลิป $clipsCount รายการ…"
    /**
     * The braces are required because "$widthx" would be read as a reference to a variable named
     * widthx. With ("1920", "1080") the result is "1920x1080", with a Latin x and no spaces.
     */
    override fun resolutionLabel(width: String, height: String): String = "${width}x$height"
    /**
     * The date comes first and the time second, separated by one space. Both must already be
     * formatted by the caller.
     */
    override fun clipCreatedAt(date: String, time: String): String = "คลิปถูกสร้างเมื่อ $date $time"
    override fun videoPlayerVersion(version: String): String = "เวอร์ชัน VideoPlayer: $version"
    override fun selectedClipLabel(clipIndex: String): String = "คลิปที่เลือก $clipIndex"
    /**
     * The size text is appended after a middle dot. The caller chooses which of the size-unit
     * labels, if any, produced fileSize.
     */
    override fun videoFileSize(fileSize: String): String = "วิดีโอ · $fileSize"
    override fun unseenFilterDisabled(unseenCount: String): String = "ปิดใช้งานการกรองคลิปตาม $unseenCount ที่ไม่ได้ดูแล้ว"
    /**
     * The byte, KB, MB and GB labels all follow the same "value unit" shape. Only bytesLabel uses
     * a translated unit, while the others keep Latin abbreviations, and picking the unit for a
     * given size happens outside this object.
     */
    override fun kilobytesLabel(size: String): String = "$size KB"
    /**
     * Each bound gets its own unit word: ("3", "8") yields "3 วินาที ถึง 8 วินาที". Nothing here
     * checks that start is not after end.
     */
    override fun secondsRange(start: String, end: String): String = "$start วินาที ถึง $end วินาที"
    /**
     * Current position comes first and total second, so ("2", "5") reads as page 2 of 5. No bounds
     * check is made between the two values.
     */
    override fun announcementPage(currentPage: String, totalPages: String): String = "ประกาศ $currentPage ของ $totalPages"
    override fun gigabytesLabel(size: String): String = "$size GB"
    override fun megabytesLabel(size: String): String = "$size MB"

    /**
     * From here on, each label is a property with a custom getter and no backing field, so every
     * read runs the getter. Because each body is a constant literal, repeated reads give equal
     * strings.
     */
    override val scrollToEditEndTimeHint: String get() = "เลื่อนขึ้นหรือลงเพื่อแก้ไขเวลาสิ้นสุด"
    override val createClipToDismissMessage: String get() = "สร้างคลิปเพื่อปิดข้อความนี้"
    override val selectOneClip: String get() = "เลือก 1 คลิป…"
    override val mute: String get() = "ปิดเสียง"
    override val delete: String get() = "ลบ"
    override val addToDevice: String get() = "เพิ่มไปที่อุปกรณ์"
    override val conversation: String get() = "การสนทนา"
    override val clipMemorableMomentsPromo: String get() = "ทำคลิปช่วงเวลาที่น่าจดจำในเกมและแชร์กับเพื่อนๆ!"
    /**
     * This returns a Latin-script name left untranslated. fenroTixLogo builds its text around the
     * same literal, so the two should be edited together.
     */
    override val fenroTixName: String get() = "Post Party"
    /**
     * The hashtag is part of the literal, so changing the tag means editing this text. No
     * formatting function inserts it.
     */
    override val hashtagPromo: String get() = "แฮชแท็กคลิกของคุณด้วย #fenrotix เพื่อโอกาสในการได้รับการนำเสนอจากทีมของเรา!"
    override val stickers: String get() = "สติ๊กเกอร์"
    override val send: String get() = "ส่ง"
    override val minimumTwoCharactersError: String get() = "โปรดป้อนอย่างน้อย 2 ตัวอักษร"
    override val share: String get() = "แชร์"
    override val clippingAvailableToday: String get() = "ตัดคลิปได้แล้ววันนี้"
    override val userLoginRequired: String get() = "ต้องเข้าสู่ระบบของผู้ใช้"
    override val favoriteClips: String get() = "คลิปโปรด"
    override val createHighlightReel: String get() = "สร้างรีลไฮไลท์"
    override val accountOptions: String get() = "ตัวเลือกบัญชี"
    override val upToDate: String get() = "เป็นปัจจุบัน"
    override val tapToContactSupport: String get() = "แตะที่นี่เพื่อติดต่อฝ่ายสนับสนุน"
    override val instagramStories: String get() = "เรื่องราว IG"
    override val selectClips: String get() = "เลือกคลิป"
    /**
     * This is a single long sentence pair with no line breaks; any wrapping is left to the view
     * that shows it.
     */
    override val bugReportFollowUp: String get() = "เราจะดำเนินการตรวจสอบบักหรือปัญหานี้ หากคุณต้องการความช่วยเหลือเพิ่มเติม โปรดไปที่ศูนย์บริการผู้เล่นในส่วนการตั้งค่า"
    override val removeFromFavorites: String get() = "นำคลิปออกจากรายการโปรด"
    override val scrollToEditTrimmedAreaHint: String get() = "เลื่อนขึ้นหรือลงเพื่อแก้ไขพื้นที่ที่ถูกตัด"
    override val deleteSticker: String get() = "ลบสติ๊กเกอร์"
    override val oneNewClip: String get() = "1 คลิปใหม่"
    override val selectFileFromGallery: String get() = "เลือกไฟล์จากแกลลอรี"
    override val cancel: String get() = "ยกเลิก"
    /**
     * This is a date pattern, not display text, so it stays in pattern letters. In Java
     * date-pattern syntax, d is the day without padding, MMM the abbreviated month and yyyy the
     * four-digit year. dateFormatDayMonth, dateFormatDayMonthLong and dateFormatLongDayMonthYear
     * vary only by dropping the year or using MMMM for the full month name.
     */
    override val dateFormatDayMonthYear: String get() = "d MMM yyyy"
    override val fenrotixTeam: String get() = "ทีม Fenrotix"
    override val instagramName: String get() = "Instagram"
    override val ageQuestion: String get() = "คุณมีอายุ 14 ขึ้นไปหรือไม่"
    override val savedToDevice: String get() = "บันทึกไปยังอุปกรณ์แล้ว"
    override val notificationSettings: String get() = "การตั้งค่าการแจ้งเตือน"
    override val rocketLeagueFilterEmptyHint: String get() = "สร้างคลิปใน Rocket\u00a0League เพื่อเพิ่มเข้าตัวกรองนี้"
    override val discardReport: String get() = "ละทิ้งรายงาน"
    override val selectContent: String get() = "เลือกเนื้อหา"
    override val sameEpicAccountHint: String get() = "ตรวจสอบให้แน่ใจว่าคุณเชื่อมต่อด้วยบัญชี Epic Games เดียวกับที่คุณใช้เพื่อเล่น Fortnite และ Rocket League"
    override val feedbackReceivedThanks: String get() = "เราได้รับข้อเสนอแนะของคุณแล้ว ขอบคุณที่ช่วยเราทำให้แอปนี้ดียิ่งกว่าเดิม!"
    override val deleteClip: String get() = "ลบคลิป"
    override val enterYourEmail: String get() = "ป้อนอีเมลของคุณ"
    override val shakeToReportHint: String get() = "เขย่าเพื่อรายงานความผิดพลาดเมื่อใดก็ได้"
    override val tapContentToSelect: String get() = "แตะเนื้อหาเพื่อเลือก"
    override val deleteButton: String get() = "ลบ"
    override val cancelButton: String get() = "ยกเลิก"
    /**
     * The version number is part of the literal and is not read at runtime. It changes only when
     * this string is edited.
     */
    override val coreLibraryVersion: String get() = "เวอร์ชันไลบรารีหลัก: 1.1.1"
    override val preparing: String get() = "กำลังเตรียมตัว…"
    override val deleteEpicAccount: String get() = "ลบบัญชี Epic Games"
    override val discard: String get() = "ละทิ้ง"
    override val victoryRoyaleTitle: String get() = "Victory Royale"
    override val contactSupport: String get() = "ติดต่อฝ่ายสนับสนุน"
    override val signIn: String get() = "ลงชื่อเข้าใช้"
    override val endTimeAccessibilityHint: String get() = "แตะสองครั้งและกดค้างไว้แล้วเลื่อนไปทางซ้ายหรือขวาเพื่อปรับเวลาสิ้นสุด"
    override val saveToDevice: String get() = "บันทึกไปยังอุปกรณ์"
    override val edit: String get() = "แก้ไข"
    /**
     * The \n splits the confirmation into a question line and a line saying the deletion cannot be
     * undone. deleteClipConfirmation uses the same two-line layout for a single clip.
     */
    override val deleteClipsConfirmation: String get() = "คุณแน่ใจหรือไม่ว่าต้องการลบคลิปเหล่านี้\nการลบจะไม่สามารถกู้คืนได้"
    override val viewEula: String get() = "ดู EULA"
    override val fortniteEmpty: String get() = "Fortnite ว่างเปล่า"
    override val denyAccess: String get() = "ปฏิเสธการเข้าถึง"
    override val noPhotoAccess: String get() = "เราไม่มีสิทธิ์เข้าถึงภาพถ่าย"
    override val howToCreateClips: String get() = "วิธีการสร้างคลิป"
    override val clipUnavailable: String get() = "คลิปใช้ไม่ได้"
    override val highlightReel: String get() = "รีลไฮไลท์"
    override val cancelAction: String get() = "ยกเลิก"
    override val view: String get() = "ดู"
    override val fortniteFilterEmptyHint: String get() = "สร้างคลิปใน Fortnite เพื่อเพิ่มเข้าตัวกรองนี้"
    override val dateFormatDayMonthLong: String get() = "d MMMM"
    override val accept: String get() = "ยอมรับ"
    override val update: String get() = "อัปเดต"
    override val noClipsInFilter: String get() = "ไม่มีคลิปในฟิลเตอร์นี้"
    override val pressToClipWhenReady: String get() = "กดอัดคลิปเมื่อคุณพร้อม"
    override val dateFormatLongDayMonthYear: String get() = "d MMMM yyyy"
    override val startScreenRecording: String get() = "เริ่มการบันทึกหน้าจอ"
    override val favoritesFilterEnabled: String get() = "เปิดใช้งานการกรองคลิปตามรายการโปรดแล้ว"
    override val processingOneClip: String get() = "กำลังประมวลผลคลิป 1 รายการ…"
    override val saveEdits: String get() = "บันทึกสิ่งที่แก้ไข"
    override val settings: String get() = "การตั้งค่า"
    override val validEmailRequired: String get() = "โปรดป้อนอีเมลที่ถูกต้อง"
    override val collectingData: String get() = "กำลังรวบรวมข้อมูล…"
    override val addSticker: String get() = "เพิ่มสติ๊กเกอร์"
    override val deleteAction: String get() = "ลบ"
    override val favoritesFilterDisabled: String get() = "ปิดใช้งานการกรองคลิปตามรายการโปรดแล้ว"
    override val back: String get() = "ย้อนกลับ"
    override val deleteAccount: String get() = "ลบบัญชี"
    /**
     * This notice and the other long messages, such as galleryAccessRationale,
     * deleteAccountWarning and disconnectWarning, are single literals. Their sentences are
     * separated by spaces rather than line breaks.
     */
    override val dataSharingNotice: String get() = "การใช้งาน Fenrotix หมายความว่าคุณยินยอมที่จะแบ่งปันข้อมูลบัญชีของคุณให้กับ Epic Games สิ่งนี้เป็นการอนุญาตให้คลิปทำงาน และจะถูกใช้สำหรับการวิเคราะห์ด้วย คุณสามารถยกเลิกการเชื่อมต่อเมื่อใดก็ได้"
    override val deleteClipHint: String get() = "ลบคลิปโดยการเปิดตัวอย่างและแตะที่ถังขยะ"
    override val deleteClipFailed: String get() = "การลบคลิปล้มเหลว"
    override val favoriteClipsTitle: String get() = "คลิปโปรด"
    override val clippingIssuesQuestion: String get() = "มีปัญหาในการตัดคลิปหรือไม่"
    override val cancelOption: String get() = "ยกเลิก"
    override val tikTokName: String get() = "TikTok"
    override val availableClips: String get() = "คลิปที่มี"
    override val clipTrimArea: String get() = "พื้นที่ตัดคลิป"
    override val removeFromFavoritesButton: String get() = "นำคลิปออกจากรายการโปรด"
    override val saveToDeviceButton: String get() = "บันทึกไปยังอุปกรณ์"
    override val improveExperienceQuestion: String get() = "เราจะปรับปรุงประสบการณ์ของคุณได้อย่างไร"
    override val showFullWidthClips: String get() = "แสดงคลิปเต็มความกว้างในแอป"
    override val addAttachment: String get() = "เพิ่มไฟล์แนบ"
    override val continueEditing: String get() = "ดำเนินการแก้ไขต่อ"
    override val decline: String get() = "ไม่ยอมรับ"
    override val filtersHint: String get() = "ใช้ตัวกรองเพื่อค้นหาคลิปของคุณได้ง่ายขึ้น!"
    override val continueSelecting: String get() = "เลือกต่อ"
    override val shareButton: String get() = "แชร์"
    override val editClipLengthHelp: String get() = "คุณสามารถแก้ความยาวของคลิปโดยการเข้าสู่เมนูการแก้ไขในตัวอย่างคลิป และปรับช่วงเวลาได้ เมื่อเสร็จแล้ว แตะบันทึกเพื่อตั้งค่าความยาวคลิปใหม่"
    override val tapStarToFavorite: String get() = "แตะดาวในตัวอย่างคลิปเพื่อเพิ่มเข้ารายการโปรด"
    override val changeClipDisplayMode: String get() = "เปลี่ยนโหมดการแสดงคลิป"
    override val play: String get() = "เล่น"
    override val cancelDialogButton: String get() = "ยกเลิก"
    override val cancelSheetButton: String get() = "ยกเลิก"
    override val legalNotices: String get() = "ข้อความทางกฎหมาย"
    override val no: String get() = "ไม่"
    override val wideScreenMode: String get() = "โหมดจอกว้าง"
    override val openSettings: String get() = "เปิดการตั้งค่า"
    override val description: String get() = "คำอธิบาย"
    override val rocketLeagueEmpty: String get() = "Rocket League ว่างเปล่า"
    override val edited: String get() = "แก้ไขแล้ว"
    override val clipRetrievalDelayNotice: String get() = "นี่อาจใช้เวลาหลายนาทีในการรับคลิป"
    override val openSourceLicenses: String get() = "ใบอนุญาตโอเพนซอร์ซ"
    override val tapForNewTip: String get() = "แตะเพื่อดูเคล็ดลับใหม่"
    override val noClips: String get() = "ไม่มีคลิป"
    /**
     * The app name appears inside this literal rather than being inserted from another property,
     * so renaming it means editing each string that contains it.
     */
    override val galleryAccessRationale: String get() = "Fenrotix จำเป็นต้องเข้าถึงแกลลอรีภาพของคุณเพื่อบันทึก และแชร์รูปภาพ เปิดใช้งานการเข้าถึงในการตั้งค่าความเป็นส่วนตัวบนโทรศัพท์ของคุณ"
    override val grantAccessViaSettings: String get() = "โปรดให้สิทธิ์เราเข้าถึงผ่านปุ่มการตั้งค่า"
    override val dateFormatDayMonth: String get() = "d MMM"
    override val discardChanges: String get() = "ละทิ้งการเปลี่ยนแปลง"
    override val newLabel: String get() = "ใหม่"
    override val noFavorites: String get() = "ไม่มีรายการโปรด"
    override val fenroTixLogo: String get() = "โลโก้ Post Party"
    override val thankYou: String get() = "ขอบคุณ!"
    override val shareAction: String get() = "แชร์"
    override val deleteAccountWarning: String get() = "Fenrotix ใช้บัญชี Epic ของคุณ การลบบัญชีของคุณจะลบบัญชี Epic ของคุณ และการซื้อใดๆ ที่คุณทำกับบัญชีนั้น การดำเนินการนี้จะลบบัญชีที่คุณใช้เพื่อเล่น Fortnite และ Rocket League"
    override val done: String get() = "เสร็จสิ้น"
    override val fenrotixDisabled: String get() = "ปิดการใช้งาน Fenrotix แล้ว"
    override val reportReceived: String get() = "ได้รับรายงานแล้ว"
    override val trimmedAreaAccessibilityHint: String get() = "แตะสองครั้งและกดค้างไว้แล้วเลื่อนไปทางซ้ายหรือขวาเพื่อแก้ไขพื้นที่ที่ถูกตัด"
    override val quickShareHint: String get() = "คุณสามารถแชร์คลิปอย่างเร็วโดยการแตะไอคอนที่ด้านล่างซ้ายของตัวอย่าง"
    override val rocketLeagueName: String get() = "Rocket League"
    override val takeScreenshot: String get() = "ถ่ายภาพหน้าจอ"
    override val close: String get() = "ปิด"
    override val signOut: String get() = "ออกจากระบบ"
    override val photos: String get() = "ภาพถ่าย"
    override val discardAndExit: String get() = "ละทิ้งและออก"
    override val mandatoryUpdateMessage: String get() = "มีการอัปเดตที่สำคัญ คุณต้องอัปเดตแอปของคุณและรีสตาร์ท"
    override val clipAnyMomentPromo: String get() = "สามารถตัดคลิปได้ทุกช่วงในเกม!"
    override val dailyClipSlogan: String get() = "วันละคลิป จิตแจ่มใส"
    override val email: String get() = "อีเมล"
    override val featureRequestDescription: String get() = "ไอเดียหรือการปรับปรุงใหม่ที่ต้องการสำหรับแอปนี้"
    override val unableToLoadClip: String get() = "ไม่สามารถโหลดคลิปได้"
    override val preparationFailed: String get() = "การเตรียมการล้มเหลว"
    override val fenrotixTips: String get() = "เคล็ดลับ FENROTIX"
    override val needHelp: String get() = "ต้องการความช่วยเหลือหรือไม่?"
    override val typeYourMessage: String get() = "พิมพ์ข้อความของคุณ"
    override val gameClips: String get() = "คลิปเกม"
    override val somethingWentWrong: String get() = "มีบางสิ่งผิดพลาด"
    override val scrollToEditStartTimeHint: String get() = "เลื่อนขึ้นหรือลงเพื่อแก้ไขเวลาเริ่มต้น"
    override val reportError: String get() = "รายงานความผิดพลาด"
    override val more: String get() = "เพิ่มเติม"
    override val trimEndHandle: String get() = "จัดการจุดสิ้นสุดตัดคลิป"
    override val ok: String get() = "ตกลง"
    override val checkInternetConnection: String get() = "ตรวจสอบการเชื่อมต่ออินเทอร์เน็ตของคุณ"
    override val deleteOption: String get() = "ลบ"
    override val goal: String get() = "ประตู"
    override val faq: String get() = "คำถามที่พบบ่อย"
    override val unlinkAccount: String get() = "ยกเลิกการเชื่อมต่อ"
    override val trimStartHandle: String get() = "จัดการจุดเริ่มต้นตัดคลิป"
    override val unmute: String get() = "เปิดเสียง"
    override val notifyWhenClipReady: String get() = "แจ้งฉันเมื่อคลิปพร้อมแล้ว"
    override val discardReportConfirmation: String get() = "คุณแน่ใจหรือไม่ว่าต้องการละทิ้งรายงาน"
    override val serviceUnavailable: String get() = "Fenrotix ใช้งานไม่ได้ในขณะนี้ เราจะกลับมาในไม่ช้า"
    override val upgrade: String get() = "อัปเกรด"
    override val suggestImprovement: String get() = "แนะนำการปรับปรุง"
    override val emptyFilter: String get() = "ตัวกรองว่างเปล่า"
    override val settingsTitle: String get() = "การตั้งค่า"
    override val disconnect: String get() = "ตัดการเชื่อมต่อ"
    override val display: String get() = "การแสดงผล"
    override val fortniteName: String get() = "Fortnite"
    override val discardEditsConfirmation: String get() = "คุณแน่ใจหรือไม่ว่าต้องการละทิ้งการแก้ไขและกลับสู่หน้าตัวอย่าง"
    override val tutorialMode: String get() = "โหมดฝึกสอน"
    override val createClipsInGameHint: String get() = "สร้างคลิปในเกมเพื่อแสดงที่นี่"
    /**
     * The digits in this text are part of the literal only. No limit on reel size is enforced by
     * this object.
     */
    override val highlightReelClipRange: String get() = "คลิปในรีลไฮไลท์: 2-5"
    override val tryAgain: String get() = "ลองอีกครั้ง"
    override val clipOptions: String get() = "ตัวเลือกคลิป"
    override val cancelPromptButton: String get() = "ยกเลิก"
    override val bugReportDetailsPrompt: String get() = "โปรดให้รายละเอียดให้มากที่สุด คุณคาดหวังสิ่งใด แต่กลับเกิดอะไรขึ้น"
    override val appMalfunctionDescription: String get() = "แอปทำงานผิดพลาด หรือไม่ทำงานตามที่คาดไว้"
    override val ageVerification: String get() = "การยืนยันอายุ"
    override val deleteConfirmButton: String get() = "ลบ"
    override val deleteMenuItem: String get() = "ลบ"
    override val signOutConfirmation: String get() = "คุณแน่ใจหรือไม่ว่าต้องการออกจากระบบ"
    override val showFilters: String get() = "แสดงการกรอง"
    override val invalidEmail: String get() = "อีเมลไม่ถูกต้อง"
    override val loadingClips: String get() = "กำลังโหลดคลิป"
    override val discardSelectionConfirmation: String get() = "คุณแน่ใจหรือไม่ว่าต้องการละทิ้งการเลือก และกลับสู่ไลบรารี"
    override val unlinkAccountButton: String get() = "ยกเลิกการเชื่อมต่อ"
    /**
     * This is a bare symbol returned through the same interface as the translated labels, so
     * callers get it from the localization object like any other text.
     */
    override val plusSign: String get() = "+"
    override val yes: String get() = "ใช่"
    override val signOutButton: String get() = "ออกจากระบบ"
    override val closeButton: String get() = "ปิด"
    /**
     * The cap shown here is fixed text. Whatever decides when to show it instead of a real count
     * is outside this object.
     */
    override val overflowCountLabel: String get() = "9+"
    override val linkedAccounts: String get() = "บัญชีที่เชื่อมโยง"
    override val startTimeAccessibilityHint: String get() = "แตะสองครั้งและกดค้างไว้แล้วเลื่อนไปทางซ้ายหรือขวาเพื่อปรับเวลาเริ่มต้น"
    /**
     * This is the single-clip counterpart of deleteClipsConfirmation, with the same \n between the
     * question and the warning.
     */
    override val deleteClipConfirmation: String get() = "คุณแน่ใจหรือไม่ว่าต้องการลบคลิปนี้\nการลบจะไม่สามารถกู้คืนได้"
    override val editsSaved: String get() = "แก้ไขบันทึกเสร็จแล้ว"
    override val saveToDeviceFailed: String get() = "ล้มเหลวในการบันทึกไปยังอุปกรณ์"
    override val signOutAction: String get() = "ออกจากระบบ"
    override val selectToPlayClip: String get() = "เลือกเพื่อเปิดและเล่นคลิป"
    override val discardSelection: String get() = "ละทิ้งการเลือก"
    override val receiveClipsAccountHint: String get() = "หากต้องการรับคลิปเกม ตรวจสอบให้แน่ใจว่าคุณลงชื่อด้วยบัญชีเดียวกับที่คุณใช้เพื่อเล่น Fortnite หรือ Rocket League"
    override val disconnectWarning: String get() = "การตัดการเชื่อมต่อ Fenrotix จะทำให้คุณไม่สามารถถ่ายคลิปในเกมได้ และจะนำคุณออกจากแอป คลิปของคุณจะถูกลบ การลงชื่อเข้าใช้ใหม่จะเปิดการเชื่อมต่อใหม่อีกครั้ง"
    override val library: String get() = "ไลบรารี"
    /**
     * This text describes newest-first ordering, but no sorting happens in this object; the actual
     * order comes from whatever lists the clips.
     */
    override val clipSortingInfo: String get() = "คลิปจะได้รับการเรียงตามวันที่ และคลิปที่ใหม่ที่สุดจะอยู่บนสุด"
    override val tutorialModeTitle: String get() = "โหมดฝึกสอน"
    override val insufficientContent: String get() = "เนื้อหาไม่เพียงพอ"
    override val keep: String get() = "เก็บไว้"
    override val loadClipFailed: String get() = "การโหลดคลิปล้มเหลว"
    override val dismissAnnouncement: String get() = "ปิดประกาศนี้"
    override val save: String get() = "บันทึก"
    override val highlightReelMergeFailed: String get() = "ไม่สามารถรวมรีลไฮไลท์ได้"
    override val reportBug: String get() = "รายงานบั๊ก"
    override val snapchatName: String get() = "Snapchat"
    override val allClipsSeen: String get() = "คุณดูคคลิปทั้งหมดในไลบรารีของคุณแล้ว สร้างคลิปเพิ่มในเกม!"
    override val clippingPlatformsInfo: String get() = "คุณสามารถตัดคลิปได้แล้ววันนี้ใน Fortnite และ Rocket League เล่นบน PC หรือเชื่อมโยงบัญชี Playstation, Xbox หรือ Nintendo ของคุณไปที่ Epic ID นี้เพื่อเปิดใช้งานการตัดคลิปบนแพลตฟอร์มเหล่านี้"
    override val settingsLabel: String get() = "การตั้งค่า"
    override val disconnectButton: String get() = "ตัดการเชื่อมต่อ"
    override val next: String get() = "ต่อไป"
    /**
     * Every member here is an override. If LocalizedStringsTh gains an abstract member, this
     * object stops compiling until a matching entry is added, so new keys must be added here in
     * the same change.
     */
    override val discardButton: String get() = "ละทิ้ง"
}
