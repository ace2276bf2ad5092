/*
 * Supplies Russian user-interface text for a game-clip screen set, and also serves as one database
 * migration step. Most members are no-argument getters that return fixed string literals. The rest
 * build text from caller values, either by plain concatenation or by handing a key name and text
 * fragments to TemplateFormatter, SuffixAppender or StringJoiner. The object keeps no state, so
 * the same arguments always give the same text and calls may come in any order. The only non-text
 * member, migrate, runs one SQL statement on whatever SQLiteDatabase the caller passes in.
 */
package app.localization

import android.database.sqlite.SQLiteDatabase
import app.migration.DatabaseMigration
import navigation.TemplateFormatter as Logger2
import strings.SuffixAppender
import navigation.TemplateFormatter
import helpers.StringJoiner

/**
 * Because this is a Kotlin object, there is exactly one instance, shared by every caller. It
 * implements both LocalizedStringsRu and DatabaseMigration, so the same singleton can be passed
 * wherever either interface is expected. Every member below overrides a member of one of those two
 * interfaces.
 */
object ClipStrings2 : LocalizedStringsRu, DatabaseMigration {
    /**
     * Logger2 is only an import alias of TemplateFormatter, so this is the same formatter used by
     * the unaliased calls. The argument s is passed twice: once on its own, and again after the
     * key "gameName", between a leading and a trailing Russian fragment. This four-text form is
     * used where the sentence has words on both sides of the value.
     */
    override fun gameFilterDisabled(s: String): String {
        return Logger2.format(s, "gameName", "Фильтр клипов по ", s, " отключён")
    }

    override fun appendSeconds(s: String): String {
        return SuffixAppender.append(s, "\u00a0сек.")
    }

    /**
     * Unlike appendSeconds, this unit is preceded by an ordinary space, so the value and "Б" may
     * wrap onto separate lines. The КБ, МБ and ГБ helpers further down follow the same pattern.
     */
    override fun appendBytes(s: String): String {
        return SuffixAppender.append(s, " Б")
    }

    /**
     * This is the short counterpart of appendSeconds. It keeps the same non-breaking space but
     * uses the one-letter unit with no dot.
     */
    override fun appendSecondsShort(s: String): String {
        return SuffixAppender.append(s, "\u00a0с")
    }

    override fun clipFromGame(s: String): String {
        return TemplateFormatter.format(s, "gameName", "Клип из игры ", s)
    }

    /**
     * The call shape is identical to gameFilterDisabled; only the final word differs. If the key
     * or the leading fragment changes, edit both methods so they stay in step.
     */
    override fun gameFilterEnabled(s: String): String {
        return Logger2.format(s, "gameName", "Фильтр клипов по ", s, " включён")
    }

    override fun formatDimensionsOn(width: String, height: String): String {
        return width + " на " + height
    }

    /**
     * CREATE TABLE IF NOT EXISTS makes the statement a no-op when the table already exists, so
     * running the migration again does not throw. The same clause also means an existing table
     * with a different column set is left as it is. session_id is the primary key, so a plain
     * INSERT of a session_id that is already present fails. sync_state defaults to 0 and uuid to
     * NULL, and no column carries NOT NULL. execSQL throws SQLException if the statement fails,
     * and this method does not catch it.
     */
    override fun migrate(database: SQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)")
    }

    /**
     * This uses the three-text form with the key "build", placing the caller's value after the
     * fixed prefix.
     */
    override fun buildLabel(s: String): String {
        return TemplateFormatter.format(s, "build", "Сборка ", s)
    }

    /**
     * The key is "count". The colon form reads correctly for any number (1, 2 or 5 clips) without
     * Russian plural agreement. getSelectedOneClip below is a separate fixed wording for a single
     * clip.
     */
    override fun selectedClipCount(s: String): String {
        return TemplateFormatter.format(s, "count", "Выбрано клипов: ", s)
    }

    /**
     * The key is "unseenCount". The trailing fragment begins with a non-breaking space, so the
     * count stays attached to the word that follows it. This method pairs with
     * unseenFilterDisabled, and the two differ only in their last word.
     */
    override fun unseenFilterEnabled(s: String): String {
        return Logger2.format(s, "unseenCount", "Фильтр клипов по ", s, "\u00a0непросмотренным включён")
    }

    /**
     * The key is "count", and the fragment starts in lowercase, unlike most labels here. A caller
     * placing it at the start of a sentence therefore gets lowercase text.
     */
    override fun deleteClipsPrompt(s: String): String {
        return TemplateFormatter.format(s, "count", "удалить клипы: ", s)
    }

    /**
     * This delegates to StringJoiner with the Char ' ' as the separator, placing s before s1.
     */
    override fun joinWithSpace(s: String, s1: String): String {
        return StringJoiner.join(s, ' ', s1)
    }

    /**
     * The key is "clipsCount", whereas the other count labels use "count". Key names are inline
     * literals rather than shared constants, so each method's key has to be edited on its own.
     */
    override fun processingClipCount(s: String): String {
        return TemplateFormatter.format(s, "clipsCount", "Обрабатывается клипов: ", s)
    }

    /**
     * Uses a Latin lowercase "x" with no spaces, so "1920" and "1080" give "1920x1080". This is
     * the compact counterpart of formatDimensionsOn.
     */
    override fun formatDimensions(width: String, height: String): String {
        return width + "x" + height
    }

    /**
     * Plain concatenation in argument order: the first argument comes after "создан" and the
     * second after "в". For example, "5 мая" and "14:30" give "Клип создан 5 мая в 14:30".
     */
    override fun clipCreatedAt(s: String, s1: String): String {
        return "Клип создан " + s + " в " + s1
    }

    /**
     * The argument order is reversed compared with the unit helpers. The fixed label comes first
     * and the caller's value second, so the value lands after the colon and space.
     */
    override fun playerVersionLabel(s: String): String {
        return SuffixAppender.append("Версия видеопроигрывателя: ", s)
    }

    /**
     * The key is "clipIndex". Like deleteClipsPrompt, the fragment starts in lowercase.
     */
    override fun selectedClipLabel(s: String): String {
        return TemplateFormatter.format(s, "clipIndex", "выбранный клип: ", s)
    }

    /**
     * The key is "fileSize". s is inserted as given, so any size unit has to be part of s already.
     */
    override fun videoSizeLabel(s: String): String {
        return TemplateFormatter.format(s, "fileSize", "Размер видео: ", s)
    }

    /**
     * This mirrors unseenFilterEnabled. Keep the non-breaking space in both so the two filter
     * states wrap the same way.
     */
    override fun unseenFilterDisabled(s: String): String {
        return Logger2.format(s, "unseenCount", "Фильтр клипов по ", s, "\u00a0непросмотренным отключён")
    }

    /**
     * Uses the same ordinary-space form as appendBytes.
     */
    override fun appendKilobytes(s: String): String {
        return SuffixAppender.append(s, " КБ")
    }

    /**
     * The separator is U+2212 MINUS SIGN, not a hyphen, and it has no spaces around it. "5" and
     * "30" give "5−30 сек.", with an ordinary space before the unit, unlike appendSeconds.
     */
    override fun durationRange(s: String, s1: String): String {
        return s + "\u2212" + s1 + " сек."
    }

    /**
     * Plain concatenation: "2" and "7" give "Объявление 2 из 7". Both values are inserted
     * unchanged.
     */
    override fun adPageLabel(currentPage: String, totalPages: String): String {
        return "Объявление " + currentPage + " из " + totalPages
    }

    /**
     * Uses the ordinary-space unit form shared with appendBytes and appendKilobytes.
     */
    override fun appendGigabytes(s: String): String {
        return SuffixAppender.append(s, " ГБ")
    }

    override fun appendMegabytes(s: String): String {
        return SuffixAppender.append(s, " МБ")
    }

    /**
     * From here to the end, every getter returns a fixed literal and ignores all state. The JVM
     * interns string literals, so repeated calls return the same String instance.
     */
    override fun getHintSwipeEndTime(): String {
        return "Смахните пальцем вверх или вниз, чтобы отрегулировать время окончания"
    }

    override fun getHintCreateClipToDismiss(): String {
        return "Создайте клип, чтобы это сообщение исчезло"
    }

    /**
     * This fixed singular wording uses a non-breaking space between "1" and "клип" and ends with a
     * single ellipsis character rather than three dots.
     */
    override fun getSelectedOneClip(): String {
        return "Выбран 1\u00a0клип…"
    }

    override fun getMute(): String {
        return "Заглушить"
    }

    /**
     * getDeleteAction, getDeleteShort and getDeleteLower return the same text. They are separate
     * overrides, so editing one leaves the others unchanged.
     */
    override fun getDelete(): String {
        return "Удалить"
    }

    override fun getAddToDevice(): String {
        return "Добавить на устройство"
    }

    override fun getDialogs(): String {
        return "Диалоги"
    }

    override fun getShareMomentsHint(): String {
        return "Сохраняйте уникальные игровые моменты и делитесь ими с друзьями!"
    }

    /**
     * Returns a Latin-script name that is left untranslated. getFenroTixLogo builds its
     * accessibility-style label around the same name, so change both together.
     */
    override fun getFenroTixTitle(): String {
        return "Post Party"
    }

    override fun getFenroTixHint(): String {
        return "Поставьте под своим клипом хэштег #fenrotix, чтобы получить шанс на его попадание в список рекомендованных видео!"
    }

    override fun getStickers(): String {
        return "Стикеры"
    }

    override fun getSend(): String {
        return "Отправить"
    }

    override fun getMinTwoCharsHint(): String {
        return "Введите хотя бы 2\u00a0символа"
    }

    override fun getShare(): String {
        return "Поделиться"
    }

    override fun getCanMakeClips(): String {
        return "Можно делать клипы"
    }

    override fun getLoginRequired(): String {
        return "Требуется войти в учётную запись"
    }

    /**
     * This returns the same text as getAddToFavorites, and getRemoveFromFavorites matches
     * getRemoveFromFavoritesLong.
     */
    override fun getAddClipToFavorites(): String {
        return "Добавить клип в избранное"
    }

    override fun getCreateHighlightsCaps(): String {
        return "СОЗДАТЬ ЯРКИЕ МОМЕНТЫ"
    }

    override fun getAccountSettings(): String {
        return "Настройки учётной записи"
    }

    override fun getUpdated(): String {
        return "Обновлено"
    }

    override fun getContactSupportHint(): String {
        return "Нажмите здесь, чтобы связаться со службой поддержки"
    }

    override fun getStoriesInIg(): String {
        return "Истории в IG"
    }

    override fun getSelectClips(): String {
        return "выбрать клипы"
    }

    override fun getErrorConsiderHint(): String {
        return "Мы рассмотрим эту ошибку или проблему. За дополнительной помощью вы можете обратиться в службу поддержки игроков в настройках."
    }

    override fun getRemoveFromFavorites(): String {
        return "Удалить клип из избранного"
    }

    override fun getShareClipHint(): String {
        return "Смахните пальцем вверх или вниз, чтобы отрегулировать область обрезки"
    }

    override fun getDeleteSticker(): String {
        return "Удалить стикер"
    }

    /**
     * A non-breaking space keeps the digit on the same line as the rest of the phrase.
     */
    override fun getOneNewClip(): String {
        return "1\u00a0новый клип"
    }

    override fun getPickGalleryFile(): String {
        return "Выбрать файл из галереи"
    }

    override fun getCancel(): String {
        return "Отмена"
    }

    /**
     * This is a date pattern. In SimpleDateFormat-style letters, d is the day without padding, MMM
     * is the abbreviated month, the dot is a literal, and yyyy is the year.
     */
    override fun getDateFormatShort(): String {
        return "d MMM. yyyy"
    }

    override fun getTeamLabel(): String {
        return "Команда Fenrotix"
    }

    override fun getInstagramName(): String {
        return "Instagram"
    }

    override fun getAgeQuestion(): String {
        return "Ваш возраст 14 или более лет?"
    }

    override fun getSavedToDevice(): String {
        return "Сохранено на устройство"
    }

    override fun getNotificationSettings(): String {
        return "Параметры уведомлений"
    }

    override fun getCreateRocketLeagueClipsHint(): String {
        return "Создайте клипы в игре Rocket League, чтобы добавить их в этот фильтр."
    }

    override fun getDeleteReport(): String {
        return "Удалить отчёт"
    }

    override fun getChooseMaterials(): String {
        return "Выберите материалы"
    }

    override fun getSameAccountHint(): String {
        return "Убедитесь в том, что вы вошли в ту же учётную запись Epic Games, из-под которой играете в Fortnite и Rocket League."
    }

    override fun getReviewThanks(): String {
        return "Мы получили ваш отзыв. Благодарим за то, что помогаете нам улучшать приложение!"
    }

    override fun getDeleteClip(): String {
        return "Удалить клип"
    }

    override fun getEnterEmailPrompt(): String {
        return "Введите адрес электронной почты"
    }

    override fun getShakeToReport(): String {
        return "Потрясите устройство, чтобы сообщить об ошибке"
    }

    override fun getTapMaterialToSelect(): String {
        return "Коснитесь материала, чтобы выбрать"
    }

    override fun getDeleteCaps(): String {
        return "УДАЛИТЬ"
    }

    /**
     * getCancelCapsButton and getCancelDialogCaps return this same uppercase text, while
     * getCancel, getCancelLabel and getCancelChoice share the mixed-case form.
     */
    override fun getCancelCaps(): String {
        return "ОТМЕНА"
    }

    override fun getLibraryVersion(): String {
        return "Версия стандартной библиотеки: 1.1.1"
    }

    override fun getPreparing(): String {
        return "ПОДГОТОВКА…"
    }

    override fun getDeleteEpicAccount(): String {
        return "Удаление учётной записи Epic Games"
    }

    override fun getDeleteAction(): String {
        return "Удалить"
    }

    override fun getRoyalVictory(): String {
        return "Королевская победа"
    }

    override fun getContactSupport(): String {
        return "Связаться со службой поддержки"
    }

    override fun getSignInCaps(): String {
        return "ВОЙТИ"
    }

    override fun getDoubleTapEndClipHint(): String {
        return "Дважды нажмите и удерживайте, а затем проведите пальцем влево или вправо, чтобы отрегулировать время окончания клипа"
    }

    override fun getSaveToDeviceCaps(): String {
        return "СОХРАНИТЬ НА УСТРОЙСТВО"
    }

    override fun getEditCaps(): String {
        return "РЕДАКТИРОВАТЬ"
    }

    /**
     * Contains a literal newline, so where line breaks are honored the warning shows as two lines.
     * getDeleteClipQuestion uses the same layout for a single clip.
     */
    override fun getConfirmDeleteClips(): String {
        return "Вы уверены, что хотите удалить эти клипы?\nЭтот процесс необратим"
    }

    override fun getEulaLabel(): String {
        return "Соглашение с конечным пользователем"
    }

    override fun getFortniteEmpty(): String {
        return "Fortnite: пусто"
    }

    override fun getAccessDenied(): String {
        return "Доступ закрыт"
    }

    override fun getNoPhotoAccess(): String {
        return "Нет доступа к фотографиям."
    }

    override fun getHowToCreateClips(): String {
        return "КАК СОЗДАВАТЬ КЛИПЫ"
    }

    override fun getClipUnavailable(): String {
        return "Клип недоступен"
    }

    override fun getHighlightMoments(): String {
        return "Яркие моменты"
    }

    override fun getCancelCapsButton(): String {
        return "ОТМЕНА"
    }

    override fun getWatchCaps(): String {
        return "СМОТРЕТЬ"
    }

    override fun getCreateFortniteClipsHint(): String {
        return "Создайте клипы в игре Fortnite, чтобы добавить этот фильтр."
    }

    /**
     * Pattern with the full month name (MMMM) and no year. getDateFormatYear adds yyyy to this
     * same pattern.
     */
    override fun getDateFormatLong(): String {
        return "d MMMM"
    }

    override fun getAcceptCaps(): String {
        return "ПРИНИМАЮ"
    }

    override fun getUpdateCaps(): String {
        return "ОБНОВИТЬ"
    }

    override fun getNoClipMatchesFilter(): String {
        return "Этому фильтру не соответствует ни один клип"
    }

    override fun getRecordWhenReadyHint(): String {
        return "Когда будете готовы, нажмите «Запись»"
    }

    override fun getDateFormatYear(): String {
        return "d MMMM yyyy"
    }

    override fun getStartScreenRecording(): String {
        return "Начать запись экрана"
    }

    override fun getFilterByFavoritesEnabled(): String {
        return "Фильтр клипов по избранному включён"
    }

    /**
     * Fixed text for exactly one clip, written in the same colon form as processingClipCount so
     * both read alike.
     */
    override fun getProcessingOneClip(): String {
        return "Обрабатывается клипов: 1"
    }

    override fun getSaveChanges(): String {
        return "Сохранение изменений"
    }

    override fun getSettingsLabel(): String {
        return "Настройки"
    }

    override fun getEnterCurrentEmailPrompt(): String {
        return "Введите действующий адрес электронной почты"
    }

    override fun getCollectingData(): String {
        return "Сбор данных…"
    }

    override fun getAddStickers(): String {
        return "Добавить стикеры"
    }

    override fun getDeleteShort(): String {
        return "Удалить"
    }

    override fun getFilterFavoritesDisabled(): String {
        return "Фильтр клипов по избранному отключён"
    }

    override fun getBack(): String {
        return "Назад"
    }

    override fun getDeleteAccountCaps(): String {
        return "УДАЛИТЬ УЧЁТНУЮ ЗАПИСЬ"
    }

    override fun getFenrotixConsentText(): String {
        return "Используя Fenrotix, вы соглашаетесь делиться сведениями из своей учётной записи с Epic Games. Это необходимо для работы клипов, а также будет использоваться для аналитики. Отключиться можно в любое время."
    }

    override fun getDeleteClipsHint(): String {
        return "Чтобы удалить клипы, откройте меню предпросмотра и нажмите на мусорную корзину."
    }

    override fun getDeleteClipFailed(): String {
        return "Не удалось удалить клип"
    }

    override fun getAddToFavorites(): String {
        return "Добавить клип в избранное"
    }

    override fun getTrimTroubleQuestion(): String {
        return "Возникли трудности с обрезкой?"
    }

    override fun getCancelLabel(): String {
        return "Отмена"
    }

    override fun getTiktokName(): String {
        return "TikTok"
    }

    override fun getClipAvailable(): String {
        return "Доступен клип"
    }

    override fun getClipAreaLabel(): String {
        return "Область обрезки клипа"
    }

    override fun getRemoveFromFavoritesLong(): String {
        return "Удалить клип из избранного"
    }

    override fun getSaveToDeviceLabel(): String {
        return "Сохранить на устройство"
    }

    override fun getImprovementQuestion(): String {
        return "Что мы можем улучшить?"
    }

    override fun getFullWidthClipsHint(): String {
        return "Показывает клипы во всю ширину в приложении"
    }

    override fun getAttachFiles(): String {
        return "Приложить файлы"
    }

    override fun getMustEditCaps(): String {
        return "ПРОДОЛЖИТЬ РЕДАКТИРОВАНИЕ"
    }

    override fun getNotAcceptCaps(): String {
        return "НЕ ПРИНИМАЮ"
    }

    override fun getFiltersHint(): String {
        return "С помощью фильтров находить свои клипы будет легче!"
    }

    /**
     * Shares the "ПРОДОЛЖИТЬ" stem with getMustEditCaps and getMustCaps, and all three are
     * uppercase.
     */
    override fun getMustSelectCaps(): String {
        return "ПРОДОЛЖИТЬ ВЫБОР"
    }

    override fun getUnsubscribeCaps(): String {
        return "ПОДЕЛИТЬСЯ"
    }

    override fun getTrimClipHint(): String {
        return "Чтобы изменить длительность клипа, войдите в меню редактирования в разделе предпросмотра клипа и измените временное окно. После этого сохраните клип с новой длительностью."
    }

    override fun getStarsHint(): String {
        return "Коснитесь звезды в меню предпросмотра клипа, чтобы добавить его в избранное"
    }

    override fun getChangeDisplayMode(): String {
        return "Изменить режим отображения клипов"
    }

    override fun getPlayCaps(): String {
        return "Воспроизвести"
    }

    override fun getCancelDialogCaps(): String {
        return "ОТМЕНА"
    }

    override fun getCancelChoice(): String {
        return "Отмена"
    }

    override fun getRights(): String {
        return "Права"
    }

    override fun getNoCaps(): String {
        return "НЕТ"
    }

    override fun getWidescreen(): String {
        return "Широкоэкранный"
    }

    override fun getOpenSettingsCaps(): String {
        return "ОТКРЫТЬ НАСТРОЙКИ"
    }

    override fun getDescription(): String {
        return "Описание"
    }

    override fun getRocketLeagueEmpty(): String {
        return "Rocket League: пусто"
    }

    override fun getEdited(): String {
        return "Отредактировано"
    }

    override fun getExportQueueHint(): String {
        return "Получение клипов может занять несколько минут"
    }

    override fun getOpenSourceLicenses(): String {
        return "Лицензии с открытым исходным кодом"
    }

    override fun getWaitForTip(): String {
        return "Коснитесь, чтобы увидеть новый совет"
    }

    override fun getNoClips(): String {
        return "Клипов нет"
    }

    override fun getAllowStorageHint(): String {
        return "Чтобы вы могли сохранять изображения и делиться ими, для Fenrotix требуется доступ к вашей галерее изображений. Разрешите доступ в настройках конфиденциальности телефона."
    }

    override fun getGrantAccessHint(): String {
        return "Предоставьте доступ с помощью кнопки настроек."
    }

    /**
     * Same as getDateFormatShort without the year part.
     */
    override fun getDateFormatShortDot(): String {
        return "d MMM."
    }

    override fun getResetChangesCaps(): String {
        return "СБРОСИТЬ ИЗМЕНЕНИЯ"
    }

    override fun getNewLabel(): String {
        return "Новое"
    }

    override fun getNoFavorites(): String {
        return "Нет избранных"
    }

    override fun getFenroTixLogo(): String {
        return "Логотип Post Party"
    }

    override fun getThanks(): String {
        return "Спасибо!"
    }

    override fun getShareLabel(): String {
        return "Поделиться"
    }

    override fun getEpicAccountWarning(): String {
        return "Fenrotix использует вашу учётную запись Epic. Удаление вашей учётной записи приведет к удалению вашей учётной записи Epic и всех покупок, которые вы сделали с её помощью. Это также приведет к удалению учётной записи, которую вы используете для игры в Fortnite и Rocket League."
    }

    override fun getReadyCaps(): String {
        return "ГОТОВО"
    }

    override fun getAppDisabled(): String {
        return "Приложение Fenrotix отключено"
    }

    override fun getComplainLabel(): String {
        return "Пожаловаться на собранное"
    }

    override fun getPressHoldTrimHint(): String {
        return "Дважды нажмите и удерживайте, а затем проведите пальцем влево или вправо, чтобы отрегулировать обрезанный фрагмент"
    }

    override fun getShareHintMenu(): String {
        return "Чтобы поделиться клипом, нажмите на соответствующий значок в нижнем левом углу меню просмотра."
    }

    override fun getRocketLeague(): String {
        return "Rocket League"
    }

    override fun getTakeScreenshot(): String {
        return "Сделать снимок экрана"
    }

    override fun getCloseLower(): String {
        return "закрыть"
    }

    /**
     * getExitCapsAlt returns identical text, and getTutorialCaps matches getTutorialCapsAlt in the
     * same way.
     */
    override fun getExitCaps(): String {
        return "ВЫХОД"
    }

    override fun getPhotosLabel(): String {
        return "Фотографии"
    }

    override fun getResetAndExitCaps(): String {
        return "СБРОСИТЬ И ВЫЙТИ"
    }

    override fun getUpdateRequired(): String {
        return "Обнаружено обязательное обновление. Приложение необходимо обновить и перезапустить"
    }

    override fun getClipRemoveAnytime(): String {
        return "Клип можно снять в любой момент игры!"
    }

    /**
     * A non-breaking space before the em dash keeps the dash from starting a new line.
     */
    override fun getDayClipHint(): String {
        return "В день по клипу снимать\u00a0— век болезней не видать."
    }

    override fun getEmailAddressLabel(): String {
        return "Адрес электронной почты"
    }

    override fun getNewIdeas(): String {
        return "Новые идеи или пожелания по улучшению приложения"
    }

    override fun getUploadFailed(): String {
        return "Не удалось прогрузить клипы"
    }

    override fun getPrepareFailed(): String {
        return "Не удалось выполнить подготовку"
    }

    override fun getFenrotixWave(): String {
        return "СОВЕТ FENROTIX"
    }

    override fun getNeedHelp(): String {
        return "Нужна помощь?"
    }

    override fun getWriteMessage(): String {
        return "Напишите сообщение"
    }

    override fun getGameClip(): String {
        return "Игровой клип"
    }

    override fun getSomethingWrong(): String {
        return "Что-то пошло не так"
    }

    override fun getTrimStartHint(): String {
        return "Смахните пальцем вверх или вниз, чтобы отрегулировать время начала"
    }

    override fun getReportErrorCaps(): String {
        return "СООБЩИТЬ ОБ ОШИБКЕ"
    }

    override fun getMoreLabel(): String {
        return "Ещё"
    }

    override fun getClipEndMarker(): String {
        return "Маркер конечной обрезки клипа"
    }

    override fun getOkCaps(): String {
        return "ОК"
    }

    override fun getCheckInternet(): String {
        return "Проверьте интернет-подключение"
    }

    override fun getEviction(): String {
        return "Выбывание"
    }

    override fun getGoal(): String {
        return "Гол"
    }

    override fun getFaq(): String {
        return "Часто задаваемые вопросы"
    }

    /**
     * getCancelConnection returns identical text.
     */
    override fun getCancelConnect(): String {
        return "Отменить подключение"
    }

    override fun getClipStartMarker(): String {
        return "Маркер начальной обрезки клипа"
    }

    override fun getEnableSound(): String {
        return "Включить звук"
    }

    override fun getNotifyWhenReady(): String {
        return "Уведомить меня, когда клип будет готов"
    }

    override fun getDeleteReportQuestion(): String {
        return "Удалить отчёт?"
    }

    override fun getFenrotixUnavailable(): String {
        return "Служба Fenrotix в данный момент недоступна. Скоро мы снова будем с вами."
    }

    override fun getUpdating(): String {
        return "Обновление"
    }

    override fun getSuggestImprovement(): String {
        return "Предложить улучшение"
    }

    override fun getEmptyFilter(): String {
        return "Фильтр пуст"
    }

    override fun getSettings(): String {
        return "Настройки"
    }

    override fun getDisconnect(): String {
        return "Отключиться"
    }

    override fun getAppearance(): String {
        return "Внешний вид"
    }

    override fun getFortnite(): String {
        return "Fortnite"
    }

    override fun getResetEditsQuestion(): String {
        return "Вы уверены, что хотите сбросить все изменения и вернуться к предпросмотру?"
    }

    override fun getTutorialCaps(): String {
        return "ОБУЧЕНИЕ"
    }

    override fun getCreateClipsInGame(): String {
        // Again a non-breaking space before the dash, so the dash stays with the preceding word.
        return "Создавайте клипы в игре\u00a0— и они появятся здесь"
    }

    /**
     * The numbers are fixed inside the text and joined by an en dash (U+2013). Changing the range
     * means editing this literal, because no argument feeds it.
     */
    override fun getHighlightRangeLabel(): String {
        return "Клипы в ярких моментах: 2\u20135"
    }

    override fun getRepeat(): String {
        return "Повторить"
    }

    override fun getClipParameters(): String {
        return "Параметры клипа"
    }

    override fun getMenuCaps(): String {
        return "ОТМЕНА"
    }

    override fun getDescribeInDetail(): String {
        return "Опишите как можно подробнее. Чего вы ожидали, и что в итоге произошло?"
    }

    override fun getAppNotWorking(): String {
        return "Что-то в приложении не работает или работает не так"
    }

    override fun getAgeConfirmation(): String {
        return "Подтверждение возраста"
    }

    override fun getDeleteCapsConfirm(): String {
        return "УДАЛИТЬ"
    }

    override fun getDeleteLower(): String {
        return "Удалить"
    }

    override fun getExitQuestion(): String {
        return "Вы уверены, что хотите выйти?"
    }

    override fun getShowFiltering(): String {
        return "Показать фильтрацию"
    }

    override fun getInvalidEmail(): String {
        return "Неправильный адрес электронной почты"
    }

    override fun getClipLoading(): String {
        return "Загрузка клипа"
    }

    override fun getCancelSelectionQuestion(): String {
        return "Вы уверены, что хотите отменить выбор и вернуться к библиотеке?"
    }

    override fun getCancelConnection(): String {
        return "Отменить подключение"
    }

    /**
     * Symbol-only strings such as this one and getNineplus are the same in every language.
     */
    override fun getPlus(): String {
        return "+"
    }

    override fun getYesCaps(): String {
        return "ДА"
    }

    override fun getExitLabel(): String {
        return "Выйти"
    }

    override fun getCloseCaps(): String {
        return "ЗАКРЫТЬ"
    }

    override fun getNineplus(): String {
        return "9+"
    }

    override fun getConnectedAccount(): String {
        return "Подключённая учётная запись"
    }

    override fun getPressHoldStartHint(): String {
        return "Дважды нажмите и удерживайте, а затем проведите пальцем влево или вправо, чтобы отрегулировать время начала клипа"
    }

    override fun getDeleteClipQuestion(): String {
        return "Вы уверены, что хотите удалить этот клип?\nЭтот процесс необратим"
    }

    override fun getEditSuccess(): String {
        return "Редактирование успешно сохранено"
    }

    override fun getSaveFailed(): String {
        return "Не удалось сохранить устройстве"
    }

    override fun getExitCapsAlt(): String {
        return "ВЫХОД"
    }

    override fun getChooseToOpenClip(): String {
        return "Выберите, чтобы открыть и воспроизвести клип"
    }

    override fun getCancelSelection(): String {
        return "Отменить выбор"
    }

    override fun getGameClipsEpicHint(): String {
        // A non-breaking space inside the two-word game name keeps that name on one line.
        // getRocketFortniteHint uses the same treatment.
        return "Чтобы получать игровые клипы, убедитесь, что вы вошли с помощью той же учётной записи, которую используете для игры в Fortnite и Rocket\u00a0League."
    }

    override fun getDisconnectWarning(): String {
        return "Если отключиться от Fenrotix, вы не сможете снимать клипы в игре и выйдете из приложения. Ваши клипы будут удалены. Если вы войдёте снова, подключение будет установлено."
    }

    override fun getLibraryLabel(): String {
        return "Библиотека"
    }

    override fun getSortedByDate(): String {
        return "Клипы сортируются по датам. Вверху отображаются самые новые клипы."
    }

    override fun getTutorialCapsAlt(): String {
        return "ОБУЧЕНИЕ"
    }

    override fun getInsufficientText(): String {
        return "Недостаточно текста"
    }

    override fun getKeep(): String {
        return "Оставить"
    }

    override fun getLoadFailed(): String {
        return "Не удалось загрузить клипы"
    }

    override fun getCloseMessage(): String {
        return "Закрыть это сообщение"
    }

    override fun getSaveCaps(): String {
        return "СОХРАНИТЬ"
    }

    override fun getCannotCombineHighlights(): String {
        return "Нельзя комбинировать яркие моменты"
    }

    override fun getReportError(): String {
        return "Сообщить об ошибке"
    }

    override fun getSnapchat(): String {
        return "Snapchat"
    }

    /**
     * Plain sentence text with no formatting characters.
     */
    override fun getViewedAllClips(): String {
        return "Вы посмотрели все клипы в своей библиотеке. Создайте больше клипов в игре!"
    }

    override fun getRocketFortniteHint(): String {
        return "Теперь в Fortnite и Rocket\u00a0League можно делать клипы. Чтобы делать клипы, играйте на ПК или привяжите свою учётную запись PlayStation, Xbox или Nintendo к данному идентификатору Epic."
    }

    override fun getSettingsCaps(): String {
        return "Настройки"
    }

    /**
     * Uppercase text matching getDisconnect's mixed-case wording.
     */
    override fun getDisconnectCaps(): String {
        return "ОТКЛЮЧИТЬСЯ"
    }

    override fun getMustCaps(): String {
        return "ПРОДОЛЖИТЬ"
    }

    override fun getDisconnectCapsAlt(): String {
        return "ОТКЛОНИТЬ"
    }
}
