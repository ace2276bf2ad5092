/*
 * Supplies the Arabic text for the app's screens: fixed strings are exposed as properties, and
 * formatting functions place caller-supplied values into Arabic templates without parsing or
 * reformatting them. The same singleton also handles the result of a report-categories request and
 * acts as a database migration, so one shared instance serves three roles. On success it writes a
 * fetch timestamp to ReportPrefs and then saves or clears the categories in ReportCategoriesStore.
 * On error it only logs. The migration drops the four report tables before recreating them, and it
 * resets an index only after the tables exist.
 */
package localization

import android.database.sqlite.SQLiteDatabase
import app.localization.LocalizedStringsAr
import sql.SqlRunner
import com.instabug.library.networkv2.RequestResponse
import capability.CapabilityProvider
import indexing.IndexHelper
import logging.SdkLog
import app.migration.DatabaseMigration
import network.HttpRequest
import org.json.JSONArray
import org.json.JSONException
import preferences.ReportPrefs
import reports.ReportCategoriesStore

/**
 * Because this is a Kotlin object, there is exactly one instance. Every caller reads the same
 * string constants, and the request callbacks keep no state of their own between calls.
 */
object ArabicStrings : LocalizedStringsAr, HttpRequest.Callbacks, DatabaseMigration {

    /**
     * The game name is inserted verbatim at the end of the template, with no escaping or trimming.
     * An empty name leaves the sentence ending in a space.
     */
    override fun sortDisabledBy(gameName: String) = "تم تعطيل فرز المقاطع بحسب $gameName"

    /**
     * The value arrives already formatted as text, so digit style and plural agreement are up to
     * the caller. For example, seconds("5") yields "5 ثواني".
     */
    override fun seconds(value: String) = "$value ثواني"

    override fun bytes(value: String) = "$value بايت"

    /**
     * This is the abbreviated form of seconds. For example, secondsShort("12") yields "12 ث", with
     * a single space before the unit letter.
     */
    override fun secondsShort(value: String) = "$value ث"

    override fun gameClip(gameName: String) = "مقطع $gameName"

    override fun sortEnabledBy(gameName: String) = "تم تمكين فرز المقاطع بحسب $gameName"

    /**
     * This is the spoken form of a resolution, with the word for "by" between the two values. For
     * example, ("1920", "1080") yields "1920 في 1080". The compact form is given by resolution.
     */
    override fun resolutionDescription(width: String, height: String) = "$width في $height"

    // Drops the report tables and creates them again with the current schema.
    override fun migrate(database: SQLiteDatabase) {
        // IF EXISTS keeps the first batch from failing on a database where some of these tables
        // were never created. Any rows already stored in them are discarded.
        SqlRunner.execute(
            database,
            "DROP TABLE IF EXISTS crashes_table",
            "DROP TABLE IF EXISTS anrs_table",
            "DROP TABLE IF EXISTS bugs_table",
            "DROP TABLE IF EXISTS ndk_crashes_table"
        )
        // Creation runs after the drops, so every table ends up with exactly these columns even if
        // an older table had a different layout. Only ndk_crashes_table has a primary key, on
        // session_id, and its sync_state column starts at 0.
        SqlRunner.execute(
            database,
            "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )",
            "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT,fingerprint TEXT DEFAULT NULL,level INTEGER DEFAULT NULL,uuid TEXT DEFAULT NULL)",
            "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", uuid TEXT DEFAULT NULL)",
            "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)"
        )
        // This is called last, once crashes_table exists again. The key it passes matches that
        // table's crash_state column.
        IndexHelper.reset("crash_state")
    }

    override fun buildVersion(build: String) = "إصدار البنية $build"

    /**
     * The count is inserted as given, so "3" yields "3 مقاطع فيديو مختارة…". The single-clip case
     * has its own constant, oneClipSelected.
     */
    override fun selectedClipsCount(count: String) = "$count مقاطع فيديو مختارة…"

    /**
     * This is the counterpart of sortDisabledByUnseen, and the count is placed before the word for
     * unseen.
     */
    override fun sortEnabledByUnseen(unseenCount: String) =
        "تم تمكين فرز المقاطع بحسب $unseenCount غير مُشاهد"

    override fun deleteClipsCount(count: String) = "حذف $count مقاطع الفيديو"

    /**
     * The two values are joined with exactly one space and no trimming. For example, ("a", "b")
     * yields "a b", and an empty first value yields a leading space.
     */
    override fun joinWithSpace(first: String, second: String) = "$first $second"

    override fun processingClips(clipsCount: String) = "جارٍ معالجة $clipsCount من مقاطع الفيديو…"

    /**
     * The braces are needed because "$widthx" would be read as a reference to an identifier named
     * widthx. For example, ("1280", "720") yields "1280x720".
     */
    override fun resolution(width: String, height: String) = "${width}x$height"

    /**
     * Both values are inserted in order, separated by one space, after the fixed Arabic prefix.
     */
    override fun createClipOn(first: String, second: String) = "إنشاء مقطع فيديو على $first $second"

    override fun videoPlayerVersion(version: String) = "إصدار VideoPlayer (مشغل الفيديو): $version"

    override fun selectedClipLabel(clipIndex: String) = "مقطع الفيديو الذي تم اختياره $clipIndex"

    /**
     * The size text is used as given after the separator dot, so any unit must already be part of
     * fileSize.
     */
    override fun videoFileSize(fileSize: String) = "فيديو · $fileSize"

    override fun sortDisabledByUnseen(unseenCount: String) =
        "تم تعطيل فرز المقاطع بحسب $unseenCount غير مُشاهد"

    override fun kilobytes(value: String) = "$value كيلو بايت"

    /**
     * The cast requires error to be null or a Throwable; any other type raises ClassCastException
     * here. Nothing is stored, so the previous fetch time and categories stay as they were.
     */
    override fun onError(error: Any?) {
        SdkLog.error("IBG-BR", "getReportCategories request got error", error as Throwable?)
    }

    // Remembers when the categories were fetched and stores them, or clears them when the list is empty.
    override fun onSuccess(result: Any?) {
        // This is a non-null cast. A null result or a value of another type throws before anything
        // is logged or stored.
        val response = result as RequestResponse
        SdkLog.verbose("IBG-BR", "getReportCategories request Succeeded, Response code: " + response.responseCode)
        SdkLog.verbose("IBG-BR", "getReportCategories request Succeeded, Response body: " + response.responseBody)
        // The timestamp is taken and saved before the body is examined. The fetch time is
        // therefore recorded even when the body is null or not valid JSON.
        val currentTimeMillis = System.currentTimeMillis()
        CapabilityProvider.getInstance()
        val reportPrefs = ReportPrefs.getInstance()
        // If either ReportPrefs or its editor is null, the fetch time is skipped, but the
        // categories below are still processed.
        if (reportPrefs != null) {
            val editor = reportPrefs.editor
            if (editor != null) {
                editor.putLong("report_categories_fetched_time", currentTimeMillis)
                reportPrefs.editor.apply()
            }
        }
        // A null body skips the store update and leaves the earlier categories in place. A
        // non-null value that is not a String throws ClassCastException.
        val responseBody = response.responseBody as String?
        if (responseBody != null) {
            try {
                // The array is parsed only to count its elements; the raw body string is what gets
                // stored. For example, "[]" clears the categories to null, while a one-element
                // array is saved unchanged.
                if (JSONArray(responseBody).length() == 0) {
                    ReportCategoriesStore.setCategories(null)
                } else {
                    ReportCategoriesStore.setCategories(responseBody)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The unit word is repeated after both bounds. For example, ("2", "5") yields "2 ثواني إلى 5
     * ثواني".
     */
    override fun secondsRange(from: String, to: String) = "$from ثواني إلى $to ثواني"

    /**
     * The page values are inserted as given, with no check that currentPage does not exceed
     * totalPages. For example, ("1", "3") yields "الإعلان 1 من 3".
     */
    override fun adPageIndicator(currentPage: String, totalPages: String) = "الإعلان $currentPage من $totalPages"

    /**
     * Each size helper appends its unit word after one space. The caller picks the helper that
     * matches the magnitude it has already computed.
     */
    override fun gigabytes(value: String) = "$value جيجا بايت"

    override fun megabytes(value: String) = "$value ميجا بايت"

    /**
     * Each property is a plain string literal, assigned once when the object is initialized and
     * never changed afterwards.
     */
    override val rightScrollHint = "اسحب لأعلى أو لأسفل لضبط وقت الانتهاء"
    override val createClipToDismiss = "انشئ مقطع فيديو لإنهاء هذه الرسالة"
    override val oneClipSelected = "مقطع فيديو واحد مختار…"
    override val mute = "كتم الصوت"
    override val delete = "حذف"
    override val addToDevice = "إضافة إلى الجهاز"
    override val conversations = "المحادثات"
    override val shareUniqueMomentsHint =
        "قم بإنشاء مقطع فيديو للحظات الفريدة في اللعبة وشاركه مع الأصدقاء!"
    override val appName = "Clipverse"
    override val clipNamePrompt =
        "أنشئ وسمًا لمقاطع الفيديو الخاصة بك باستخدام #clipverse للحصول على فرصة لعرضها من قِبَل فريقنا!"
    override val stickers = "ملصقات"
    override val send = "إرسال"
    override val twoCharsRequired = "يُرجى إدخال حرفين على الأقل"
    override val shareAction = "مشاركة"
    override val clipCreationAvailable = "صناعة مقاطع الفيديو متوفرة"
    override val loginRequired = "تتطلب تسجيل دخول المستخدم"
    override val favoriteClip = "مقطع الفيديو المفضل"
    override val createTopClips = "أنشئ أهم المقاطع"
    override val accountSettings = "خيارات الحساب"
    override val updated = "مُحدثة"
    override val contactSupport = "اضغط هنا للاتصال بالدعم"
    override val instagramStories = "IG Stories"
    override val chooseClips = "اختر مقاطع الفيديو"
    override val errorHelpMessage =
        "سنلقي نظرة على هذا الخطأ أو المشكلة. إذا كنت بحاجة إلى مزيد من المساعدة، فانتقل إلى دعم اللاعب في الإعدادات."
    override val unfavoriteClip = "مقطع الفيديو غير المفضل"
    override val dragToSetCropArea = "اسحب لأعلى أو لأسفل لضبط المنطقة المقصوصة"
    override val deleteSticker = "حذف الملصق"
    override val newSingleClip = "مقطع فيديو واحد جديد"
    override val pickFromGallery = "اختيار ملف من معرض الصور"
    override val cancel = "إلغاء"
    /**
     * This is a date pattern rather than display text. The letter d is the day of the month
     * without padding, MMMM is the full month name, and yyyy is the year. The language of the
     * month name comes from the formatter's locale, not from this string.
     */
    override val fullDateFormat = "d MMMM, yyyy"
    override val teamName = "فريق Clipverse"
    override val instagram = "Instagram"
    override val ageQuestion = "هل تبلغ من العمر 14 أم أكبر؟"
    override val savedToDevice = "تم حفظه بالجهاز"
    override val notificationSettings = "إعدادات الإشعارات"
    override val createRocketLeagueClips = "قم بعمل مقاطع فيديو في Rocket League لإضافتها إلى هذا الفلتر."
    override val ignoreNotification = "تجاهل الإبلاغ"
    override val selectContent = "حدد المحتوى"
    override val confirmEpicAccount =
        "تأكد من أنك متصل بنفس حساب Epic Games الذي تستخدمه للعب Fortnite وRocket League."
    override val feedbackThanks = "لقد تلقينا ملاحظاتكم، ونشكركم على مساعدتنا في التحسّن نحو الأفضل!"
    override val deleteClip = "حذف المقطع"
    override val enterEmail = "أدخل بريدك الإلكتروني"
    override val shakeToReport = "هز للإبلاغ عن وجود خطأ في أي وقت"
    override val tapToSpecify = "المس المحتوى لتحديده"
    override val deleteAction = "حذف"
    override val cancelButton = "إلغاء"
    /**
     * The version number is part of the literal, so it does not track any library version at
     * runtime.
     */
    override val coreLibraryVersion = "إصدار المكتبة الأساسية: 1.1.1"
    override val preparing = "جارٍ التحضير…"
    override val deleteEpicAccount = "حذف حساب Epic Games"
    override val ignoreLabel = "تجاهل"
    override val victoryRoyale = "انتصار ملكي"
    override val contactSupportLabel = "اتصل بالدعم"
    override val loginLabel = "تسجيل الدخول"
    override val endTimeGesture =
        "اضغط ضغطاً مزدوجاً مع الاستمرار ثم مرر لليسار أو لليمين لضبط وقت الانتهاء"
    override val saveToDeviceAction = "حفظ على الجهاز"
    override val edit = "تحرير"
    /**
     * The embedded newline puts the sentence about undoing on a second line wherever the text is
     * shown unwrapped.
     */
    override val deleteClipConfirm = "هل أنت متأكد أنك تريد حذف مقاطع الفيديو هذه؟\nلا يمكن التراجع عن الحذف"
    override val viewEula = "عرض اتفاقية ترخيص المستخدم النهائي"
    override val fortniteEmpty = "Fortnite فارغة"
    override val accessDenied = "تم رفض الوصول"
    override val noPhotoAccess = "ليس لدينا إذن وصول إلى الصور"
    override val clipCreationHowTo = "طريقة إنشاء مقاطع فيديو"
    override val clipNotAvailable = "المقطع غير متوفر"
    override val topClipsTitle = "أهم المقاطع"
    override val cancelAction = "إلغاء"
    override val watch = "شاهد"
    override val fortniteClipsHint = "قم بعمل مقاطع فيديو في Fortnite لإضافتها إلى هذا الفلتر."
    /**
     * This pattern drops the year and keeps the day and the full month name. It is the same
     * pattern as dayMonthFormat.
     */
    override val shortDateFormat = "d MMMM"
    override val agree = "أوافق"
    override val upgrade = "تحديث"
    override val noClipsInFilter = "لا توجد مقاطع فيديو في هذا الفلتر"
    override val pressToRecord = "اضغط على تسجيل عندما تكون مستعدًا"
    /**
     * This pattern is identical to fullDateFormat, so the two yield the same output for any date.
     */
    override val longDateFormat = "d MMMM, yyyy"
    override val startScreenRecording = "بدء تسجيل الشاشة"
    override val sortEnabledByFavorites = "تم تمكين فرز المقاطع بحسب المفضلات"
    override val processingOneClip = "جارٍ معالجة مقطع فيديو واحد…"
    override val savingEdits = "جارٍ حفظ التعديلات"
    override val settings = "الإعدادات"
    override val enterValidEmail = "يُرجى إدخال بريد إلكتروني صالح"
    override val collectingData = "جارٍ جمع البيانات…"
    override val addStickers = "أضف ملصقات"
    override val deleteLabel = "حذف"
    override val sortDisabledByFavorites = "تم تعطيل فرز المقاطع بحسب المفضلات"
    override val back = "رجوع"
    override val deleteAccount = "حذف الحساب"
    override val accountSharingConsent =
        "يعد استخدام Clipverse بمثابة موافقة من جانبك على مشاركة معلومات حسابك مع Epic Games. يتيح ذلك لمقاطع الفيديو أن تعمل، كما سيتم استخدامها كذلك في التحليلات. يمكنك قطع الاتصال في أي وقت."
    override val clearClipsHint =
        "امسح مقاطع الفيديو عن طريق فتح المعاينة والنقر على سلة المهملات."
    override val deleteClipFailed = "فشل حذف المقطع"
    override val favoriteClipTitle = "مقطع الفيديو المفضل"
    override val problemQuestion = "هل تواجه مشكلة في القص؟"
    override val cancelLabel = "إلغاء"
    override val tikTok = "TikTok"
    override val videoAvailable = "مقطع الفيديو متوفر"
    override val clipTrimArea = "منطقة قص مقطع الفيديو"
    override val unfavoriteClipTitle = "مقطع الفيديو غير المفضل"
    override val saveToDevice = "حفظ على الجهاز"
    override val improveExperienceQuestion = "كيف يمكننا تحسين تجربة استخدامك؟"
    override val viewClipsFullscreen = "اعرض مقاطع الفيديو في عرضها الكامل في أنحاء التطبيق"
    override val addAttachments = "إضافة مرفقات"
    override val continueEditing = "متابعة التحرير"
    override val disagree = "لا أوافق"
    override val useFiltersHint = "استخدم الفلاتر لتعثر على مقاطع الفيديو الخاصة بك بسهولة أكبر!"
    override val continueSelection = "متابعة الاختيار"
    override val share = "مشاركة"
    override val clipLengthHint =
        "يمكنك تعديل طول مقطع الفيديو عن طريق الدخول إلى قائمة التحرير في معاينة مقاطع الفيديو وضبط نافذة الوقت. بعد الانتهاء، انقر فوق حفظ لتعيين طول مقطع الفيديو الجديد."
    override val starHint = "المس النجمة في معاينات مقاطع الفيديو لإضافتها إلى المفضلة"
    override val changeClipViewMode = "تغيير وضع عرض المقطع"
    override val operate = "تشغيل"
    override val cancelOption = "إلغاء"
    override val cancelText = "إلغاء"
    override val legal = "قانوني"
    override val no = "لا"
    override val widescreenMode = "وضع الشاشة العريضة"
    override val openSettings = "افتح الإعدادات"
    override val description = "الوصف"
    override val rocketLeagueEmpty = "Rocket League فارغة"
    override val edited = "تم تعديله"
    override val clipsMayTakeMinutes = "قد يستغرق الأمر عدة دقائق لاستقبال مقاطع الفيديو"
    override val openSourceLicenses = "تراخيص مفتوحة المصدر"
    override val newTip = "اضغط لرؤية نصيحة جديدة"
    override val noVideoClips = "لا توجد مقاطع فيديو"
    override val photoAccessRequired =
        "تتطلب Clipverse الوصول إلى معرض الصور الخاص بك لحفظ الصور ومشاركتها. قم بتفعيل الوصول في إعدادات الخصوصية لهاتفك."
    override val grantAccessInSettings = "يُرجى منحنا إذن الوصول من خلال الإعدادات."
    override val dayMonthFormat = "d MMMM"
    override val ignoreChanges = "تجاهل التغييرات"
    override val newLabel = "جديد"
    override val noFavorites = "لا توجد مفضلات"
    override val sloganText = "شعار Clipverse"
    override val thankYou = "شكرًا لك!"
    override val shareVerb = "مشاركة"
    override val deleteAccountWarning =
        "يستخدم Clipverse حساب Epic الخاص بك. سيؤدي حذف حسابك إلى مسح حساب Epic الخاص بك وأي مشتريات أجريتها باستخدامه. سيؤدي هذا إلى حذف الحساب الذي تستخدمه للعب Fortnite و Rocket League."
    override val done = "تم"
    override val serviceDisabled = "تم تعطيل Clipverse"
    override val reportReceived = "تم استلام التقرير"
    override val cropAreaHint =
        "اضغط ضغطاً مزدوجاً مع الاستمرار ثم مرر لليسار أو لليمين لضبط المنطقة المقتطعة"
    override val quickShareHint =
        "يمكنك مشاركة مقطع فيديو سريعًا بالنقر فوق الرمز الموجود في الجزء السفلي الأيسر من المعاينة."
    override val rocketLeague = "Rocket League"
    override val screenshot = "التقاط لقطة شاشة"
    override val close = "إغلاق"
    override val signOut = "تسجيل الخروج"
    override val photos = "الصور"
    override val ignoreAndExit = "تجاهل وأخرج"
    override val forceUpdateMessage =
        "لقد حدثت التحديثات الإلزامية. يجب عليك تحديث التطبيق الخاص بك وإعادة التشغيل"
    override val createClipAnytime = "إنشاء مقاطع الفيديو متاح في أي وقت في اللعبة!"
    override val healthClipTip = "مقطع فيديو في اليوم يحسّن من حالتك الصحية."
    override val emailLabel = "البريد الإلكتروني"
    override val featureRequestDescription = "أفكار جديدة أو تحسينات مطلوبة لهذا التطبيق"
    override val couldNotLoadClips = "تعذر تحميل مقاطع الفيديو"
    override val preparationFailed = "فشل التحضير"
    override val appTips = "نصائح CLIPVERSE"
    override val needHelp = "بحاجة لمساعدة؟"
    override val writeMessage = "اكتب رسالتك"
    override val gameVideoClip = "مقطع فيديو للعبة"
    override val somethingWrong = "حدث خطأ ما"
    override val leftScrollHint = "اسحب لأعلى أو لأسفل لضبط وقت البدء"
    override val reportErrorLabel = "الإبلاغ عن وجود خطأ"
    override val more = "المزيد"
    override val rightClipHandle = "مقبض نهاية قص مقطع الفيديو"
    override val ok = "موافق"
    override val connectionLost = "تَفَقَد اتصالك بالإنترنت"
    override val elimination = "إقصاء"
    override val goal = "هدف"
    override val faq = "أسئلة شائعة"
    override val disableConnection = "تعطيل الاتصال"
    override val leftClipHandle = "مقبض بداية قص مقطع الفيديو"
    override val cancelMute = "إلغاء كتم الصوت"
    override val notifyWhenReady = "أبلغني عندما يكون مقطع الفيديو جاهزًا"
    override val ignoreConfirm = "هل أنت متأكد أنك تريد تجاهل الإبلاغ؟"
    override val serviceUnavailable = "Clipverse غير متوفر حاليًا. سوف نعود قريبًا."
    override val channelPromotion = "ترقية"
    override val improvementSuggestion = "اقتراح تحسين"
    override val filterEmpty = "الفلتر فارغ"
    override val settingsLabel = "الإعدادات"
    override val disconnect = "قطع الاتصال"
    override val appearance = "المظهر"
    override val fortnite = "Fortnite"
    override val ignoreEditsConfirm =
        "هل أنت متأكد أنك تريد تجاهل عمليات التحرير والعودة إلى المعاينة؟"
    override val guidelines = "الإرشادات"
    override val createClipsInGameHint = "أنشئ مقاطع الفيديو في اللعبة وستظهر هنا"
    /**
     * The range 2-5 is fixed inside the text and is not computed from any value.
     */
    override val keyClipsCount = "مقاطع الفيديو الموجودة في أهم المقاطع: 2-5"
    override val retry = "إعادة المحاولة"
    override val clipOptions = "خيارات مقطع الفيديو"
    override val cancelTitle = "إلغاء"
    override val describeIssue =
        "يُرجى ذكر أكبر قدر ممكن من التفاصيل. ماذا توقعت وماذا كان مخالفًا لتوقعاتك؟"
    override val somethingBroken = "شيء ما معطل في التطبيق أو لا يعمل كما هو متوقع"
    override val checkAge = "التحقق من العمر"
    override val deleteConfirmAction = "حذف"
    override val deleteButton = "حذف"
    override val signOutConfirm = "هل أنت متأكد أنك تريد تسجيل الخروج؟"
    override val showSort = "إظهار الفرز"
    override val invalidEmail = "البريد الإلكتروني غير صالح"
    override val downloadClip = "تحميل مقطع الفيديو"
    override val ignoreSelectionConfirm =
        "هل أنت متأكد أنك تريد تجاهل الاختيار والعودة إلى المكتبة؟"
    override val disableConnectionLabel = "تعطيل الاتصال"
    override val plus = "+"
    override val yes = "نعم"
    override val signOutLabel = "تسجيل الخروج"
    override val closeLabel = "إغلاق"
    /**
     * This is a fixed label; nothing in this object derives it from a count.
     */
    override val ninePlus = "9+"
    override val accountConnected = "الحساب مُتصل"
    override val startTimeGesture =
        "اضغط ضغطاً مزدوجاً مع الاستمرار ثم مرر لليسار أو لليمين لضبط وقت البدء"
    /**
     * Like deleteClipConfirm, this uses a newline to put the statement that deletion cannot be
     * undone on its own line.
     */
    override val deleteSingleClipConfirm = "هل أنت متأكد من حذف هذا المقطع؟\nلا يمكنك التراجع عن الحذف"
    override val editSaved = "تم حفظ التحرير بنجاح"
    override val saveFailed = "فشل الحفظ على الجهاز"
    override val signOutAction = "تسجيل الخروج"
    override val selectToPlayClip = "حدد لفتح مقطع الفيديو وتشغيله"
    override val ignoreChoice = "تجاهل الاختيار"
    override val sameAccountHint =
        "لتلقي مقاطع فيديو اللعبة، تأكد من تسجيل الدخول بنفس الحساب الذي تستخدمه للعب Fortnite أو Rocket League."
    override val disconnectWarning =
        "سيؤدي قطع اتصال Clipverse إلى تعطيل قدرتك على التقاط مقاطع الفيديو في اللعبة كما سيسجل خروجك من التطبيق. ستُمسح مقاطع الفيديو خاصتك. تسجيل الدخول مرة أخرى سيعيد تمكينك من الاتصال."
    override val library = "المكتبة"
    override val clipsSortedByDate =
        "يتم تنظيم مقاطع الفيديو حسب التاريخ وستكون أحدث مقاطع الفيديو في الأعلى."
    override val guidesTitle = "إرشادات"
    override val contentInsufficient = "المحتوى غير كافٍ"
    override val continueLabel = "متابعة"
    override val clipsLoadFailed = "فشل تحميل مقاطع الفيديو"
    override val hideAd = "انهِ هذا الإعلان"
    override val save = "حفظ"
    override val cannotCompileTopClips = "لا يمكن جمع أهم المقاطع"
    override val errorReport = "الإبلاغ عن خطأ"
    override val snapchat = "Snapchat"
    override val watchedAllClips =
        "لقد شاهدت جميع مقاطع الفيديو الموجودة في مكتبتك. قم بعمل المزيد من مقاطع الفيديو في اللعبة!"
    override val clipCreationAvailableHint =
        "صناعة المقاطع متوفرة الآن في Fortnite وRocket League. العب على الكمبيوتر الشخصي أو اربط حساب PlayStation أو Xbox أو Nintendo الخاص بك بمُعرف Epic ID هذا لتفعيل خاصية صناعة المقاطع على تلك المنصات."
    override val settingsMenu = "الإعدادات"
    override val disconnectAction = "قطع الاتصال"
    override val proceed = "استمر"
    /**
     * This is the last constant. The object has no further members after the string properties.
     */
    override val hide = "إخفاء"
}
