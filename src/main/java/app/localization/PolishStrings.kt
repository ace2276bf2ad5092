/*
 * Supplies Polish user-interface text and also works as a Float-to-Double database column adapter.
 * Each text method either returns a fixed literal or drops its String arguments into a template,
 * so callers format numbers, sizes and dates before passing them in. The same class converts Float
 * values to and from Double for storage. Its companion exposes ready-made instances and a suspend
 * helper that runs an SQLDelight query and requires a non-null single result. No member reads
 * state or calls another member, so none depends on call order or on which instance is used.
 */
package app.localization

import database.ColumnAdapter
import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull

/**
 * The class holds no fields, so every instance returns identical results, and the text methods are
 * independent of the two conversion methods. Several methods return the same text, such as the
 * settings variants and the uppercase cancel variants. Each literal is separate, so a wording
 * change must be made in every method that should show it.
 */
class PolishStrings : LocalizedStrings, ColumnAdapter<Float, Double> {

    override fun viewEula(): String = "Zobacz umowę EULA"
    /**
     * A fixed consent paragraph with no placeholders; every name in it is part of the literal and
     * is not supplied by the caller.
     */
    override fun fenrotixConsent(): String = "Korzystając z Fenrotix, wyrażasz zgodę na udostępnienie Vantor Studio informacji o swoim koncie. Umożliwią one działanie klipów i zostaną wykorzystane do celów analitycznych. W każdej chwili możesz się rozłączyć."
    override fun settings(): String = "Ustawienia"
    override fun openSettings(): String = "OTWÓRZ USTAWIENIA"
    override fun stay(): String = "Zostań"
    override fun mandatoryUpdate(): String = "Zostały przeprowadzone niezbędne aktualizacje. Zaktualizuj aplikację i uruchom ją ponownie"
    override fun needHelp(): String = "Potrzebujesz pomocy?"
    override fun checkConnection(): String = "Sprawdź połączenie internetowe"
    override fun noFavorites(): String = "Brak ulubionych"
    override fun appearance(): String = "Wygląd"
    override fun favoritesFilterEnabled(): String = "Filtrowanie klipów wg ulubionych włączone"
    override fun favoritesFilterDisabled(): String = "Filtrowanie klipów wg ulubionych wyłączone"
    override fun changeDisplayMode(): String = "Zmień tryb wyświetlania klipu"
    override fun createClipsFortnite(): String = "Stwórz klipy w Fortnite i dodaj je do filtra."
    override fun createClipsRocketLeague(): String = "Stwórz klipy w Rocket League i dodaj je do tego filtra."
    override fun rocketLeagueEmpty(): String = "Rocket League: pusto"
    override fun fortnite(): String = "Fortnite"
    override fun photos(): String = "Zdjęcia"
    override fun notificationSettings(): String = "Ustawienia powiadomień"
    override fun igStories(): String = "IG Stories"
    override fun more(): String = "Więcej"
    override fun tiktok(): String = "TikTok"
    override fun improvementDescription(): String = "Propozycje ulepszeń aplikacji i nowe pomysły"
    override fun newLabel(): String = "Nowy"
    override fun instagram(): String = "Instagram"
    /**
     * The range 2–5 is only text, written with an en dash, so a change to the allowed number of
     * clips requires editing this string by hand.
     */
    override fun highlightReelLimits(): String = "Klipy w najciekawszych akcjach: 2–5"
    /**
     * The build string is inserted as given, so buildLabel("42") yields "Wersja 42", and an empty
     * argument leaves a trailing space after the word.
     */
    override fun buildLabel(build: String): String = "Wersja $build"
    /**
     * The version number is part of the literal and is not read at runtime, so it stays the same
     * until this line is edited.
     */
    override fun coreVersion(): String = "Wersja biblioteki Core: 1.1.1"
    /**
     * The non-breaking space inside the second game name stops a line break from splitting that
     * name in two.
     */
    override fun deleteAccountWarning(): String = "Fenrotix wykorzystuje Twoje konto Vantor. Usunięcie konta spowoduje usunięcie Twojego konta Vantor i wszelkich dokonanych na nim zakupów. Konto wykorzystywane do gry w Fortnite i Rocket\u00A0League zostanie usunięte."
    override fun delete(): String = "Usuń"
    override fun openSourceLicenses(): String = "Licencje Open Source"
    override fun logoutAction(): String = "WYLOGUJ SIĘ"
    override fun settingsTitle(): String = "Ustawienia"
    override fun logout(): String = "Wyloguj się"
    override fun logoutPrompt(): String = "Czy na pewno chcesz się wylogować?"
    override fun fenrotixTeam(): String = "Zespół Fenrotix"
    override fun contactSupport(): String = "Skontaktuj się z pomocą techniczną"
    override fun accessDenied(): String = "Odmowa dostępu"
    override fun unmute(): String = "Wyłącz wyciszenie"
    override fun contactSupportHint(): String = "Stuknij tutaj, aby skontaktować się z pomocą techniczną"
    override fun bugFollowUpText(): String = "Zapoznamy się z tym błędem lub problemem. Jeśli potrzebujesz dodatkowej pomocy, przejdź do menu Dział pomocy w ustawieniach."
    override fun unableToLoadClips(): String = "Nie można wgrać klipów"
    override fun saveToDeviceAction(): String = "ZAPISZ NA URZĄDZENIU"
    override fun savingEdits(): String = "Zapisywanie edycji"
    override fun useFiltersHint(): String = "Użyj filtrów, aby wygodnie przeglądać swoje klipy."
    /**
     * The caller's game name goes inside parentheses, so filterGameEnabled("X") gives "Filtrowanie
     * klipów wg gry (X) włączone"; the disabled variant below differs only in its last word.
     */
    override fun filterGameEnabled(gameName: String): String = "Filtrowanie klipów wg gry ($gameName) włączone"
    override fun filterGameDisabled(gameName: String): String = "Filtrowanie klipów wg gry ($gameName) wyłączone"
    override fun editSaved(): String = "Zapisano zmianę"
    override fun deleteClipFailed(): String = "Usuwanie klipu nie powiodło się"
    /**
     * The embedded \n puts the irreversibility warning on its own line wherever the text is shown
     * unchanged; deleteClipPrompt uses the same layout for a single clip.
     */
    override fun deleteClipsPrompt(): String = "Czy na pewno chcesz usunąć te klipy?\nUsunięcie jest nieodwracalne"
    override fun discardSelectionPrompt(): String = "Czy na pewno chcesz odrzucić wybrane klipy i wrócić do biblioteki?"
    override fun discardSelection(): String = "Odrzuć wybrane"
    /**
     * The count is fixed in the text, and the non-breaking space keeps the 1 on the same line as
     * the noun; oneClipSelected, oneClipProcessing and minimumCharactersHint follow the same
     * pattern.
     */
    override fun oneNewClip(): String = "1\u00A0nowy klip"
    override fun favoriteClip(): String = "Dodaj do ulubionych klipów"
    override fun quickShareHint(): String = "Aby szybko udostępnić klip, stuknij ikonę w lewym dolnym rogu okna podglądu."
    /**
     * Returns a date pattern, not display text. d is the day without padding, MMM is the
     * abbreviated month, yyyy is the four-digit year, and the single-quoted r. is copied
     * literally. A day 5 therefore formats as 5, then the month abbreviation, then the year, then
     * r. The month wording comes from the locale the formatter uses.
     */
    override fun shortDateWithYearFormat(): String = "d MMM yyyy 'r.'"
    override fun email(): String = "E-mail"
    override fun addStickers(): String = "Dodaj naklejki"
    /**
     * The game name comes before the noun, so gameClipTitle("X") gives "X klip".
     */
    override fun gameClipTitle(gameName: String): String = "$gameName klip"
    override fun clipOptions(): String = "Opcje klipu"
    /**
     * The age 14 exists only inside the question text; no comparison happens here.
     */
    override fun ageQuestion(): String = "Czy masz ukończonych 14 lat?"
    override fun deleteClipPrompt(): String = "Czy na pewno chcesz usunąć ten klip?\nUsunięcie jest nieodwracalne"
    override fun selectFromGallery(): String = "Wybierz plik z galerii"
    override fun cancelButton(): String = "ANULUJ"
    override fun favoriteHint(): String = "Stuknij gwiazdę widoczną na podglądzie klipu, aby dodać go do ulubionych"
    override fun disagree(): String = "NIE ZGADZAM SIĘ"
    override fun galleryAccessText(): String = "Zapisywanie i udostępnianie obrazów w Fenrotix wymaga dostępu do galerii zdjęć. Włącz dostęp w ustawieniach prywatności telefonu."
    override fun done(): String = "GOTOWE"
    override fun deleteLower(): String = "Usuń"
    override fun share(): String = "Udostępnij"
    override fun doubleTapTrimHint(): String = "Stuknij podwójnie i przytrzymaj, a następnie przesuń palcem w lewo lub w prawo, aby ustawić przycinany obszar"
    /**
     * Joins the two strings with exactly one space and trims nothing, so joinWithSpace("a", "b")
     * gives "a b", and an empty first argument leaves a leading space.
     */
    override fun joinWithSpace(first: String, second: String): String = "$first $second"
    override fun victoryRoyale(): String = "Królewskie Zwycięstwo"
    override fun clippingAvailable(): String = "Nagrywanie klipów jest już dostępne"
    override fun disconnectCaps(): String = "ROZŁĄCZ"
    /**
     * Takes the count already formatted as a string and ends with an ellipsis character, so
     * formatClipsSelected("3") gives "Wybrane klipy: 3…"; the single-clip case has its own method,
     * oneClipSelected.
     */
    override fun formatClipsSelected(count: String): String = "Wybrane klipy: $count…"
    /**
     * The argument is inserted without parsing, so formatSeconds("30") gives "Sekundy: 30" and any
     * text is accepted.
     */
    override fun formatSeconds(seconds: String): String = "Sekundy: $seconds"
    override fun savedToDevice(): String = "Zapisano na urządzeniu"
    override fun addToDevice(): String = "Dodaj do urządzenia"
    override fun doubleTapEndTimeHint(): String = "Stuknij podwójnie i przytrzymaj, a następnie przesuń palcem w lewo lub w prawo, aby ustawić czas końcowy"
    override fun stickers(): String = "Naklejki"
    override fun clipUnavailable(): String = "Klip niedostępny"
    override fun upgrade(): String = "AKTUALIZUJ"
    override fun cancel(): String = "Anuluj"
    override fun connectedAccount(): String = "Powiązane konto"
    override fun minimumCharactersHint(): String = "Wprowadź co najmniej 2\u00A0znaki"
    override fun howToCreateClips(): String = "JAK TWORZYĆ KLIPY"
    override fun update(): String = "Aktualizacja"
    override fun requiresLogin(): String = "Wymaga logowania na konto użytkownika"
    override fun cancelCaps(): String = "ANULUJ"
    override fun discardReport(): String = "Odrzuć raport"
    override fun reportBugAction(): String = "ZGŁOŚ BŁĄD"
    override fun takeScreenshot(): String = "Zrób zrzut ekranu"
    /**
     * This is the long form of the pattern: MMMM asks for the full month name, and the
     * non-breaking space before the quoted r. keeps the suffix on the same line as the year.
     */
    override fun longDateWithYearFormat(): String = "d MMMM yyyy\u00A0'r.'"
    override fun discardAndExit(): String = "ODRZUĆ I WYJDŹ"
    override fun preparing(): String = "PRZYGOTOWYWANIE…"
    override fun noPhotosAccess(): String = "Nie mamy dostępu do Zdjęć"
    override fun createHighlightReel(): String = "UTWÓRZ NAJCIEKAWSZE AKCJE"
    override fun cancelLabel(): String = "Anuluj"
    override fun discardChanges(): String = "ODRZUĆ ZMIANY"
    override fun dismissAnnouncement(): String = "Odrzuć ten komunikat"

    override fun legal(): String = "Kwestie prawne"
    override fun cannotCombineHighlightReels(): String = "Nie można łączyć najciekawszych akcji"
    override fun insufficientContent(): String = "Niewystarczająca treść"
    override fun mute(): String = "Wycisz"
    override fun noClipsInFilter(): String = "Ten filtr nie obejmuje żadnych klipów"
    /**
     * Returns a lowercase phrase with the count in parentheses, so deleteClipsDescription("4")
     * gives "usuń klipy (4)".
     */
    override fun deleteClipsDescription(count: String): String = "usuń klipy ($count)"
    override fun elimination(): String = "Eliminacja"
    override fun goal(): String = "Gol"
    override fun selectContent(): String = "Wybierz treść"
    override fun selectToPlay(): String = "Wybierz, aby otworzyć i odtworzyć klip"
    override fun editLengthHint(): String = "Aby zmienić długość klipu, wejdź do menu edycji w oknie podglądu klipu i dopasuj okno czasu. Gdy skończysz, stuknij przycisk zapisu. Nowa długość klipu zostanie zapisana."
    override fun savedToDeviceFailed(): String = "Zapis na urządzeniu zakończony niepowodzeniem"
    override fun agree(): String = "ZGADZAM SIĘ"
    override fun favoriteClipLabel(): String = "Dodaj do ulubionych klipów"
    override fun havingTrouble(): String = "Czy masz kłopoty z tworzeniem klipów?"
    override fun swipeEndTimeHint(): String = "Przesuń w górę lub w dół, aby dostosować czas zakończenia"
    override fun swipeStartTime(): String = "Przesuń w górę lub w dół, aby dostosować czas rozpoczęcia"
    override fun doubleTapStartHint(): String = "Stuknij podwójnie i przytrzymaj, a następnie przesuń palcem w lewo lub w prawo, aby ustawić czas początkowy"
    override fun swipeTrimRegion(): String = "Przesuń w górę lub w dół, aby dostosować przycinany fragment"
    override fun close(): String = "zamknij"
    override fun yes(): String = "TAK"
    override fun deleteClip(): String = "Usuń klip"
    override fun save(): String = "ZAPISZ"
    override fun clipsDelayHint(): String = "Przesyłanie klipów może potrwać kilka minut"
    override fun deleteCaps(): String = "USUŃ"
    override fun fenrotixLabel(): String = "Post Party"
    /**
     * The unseen count goes in parentheses; filterUnseenDisabled below uses the same sentence with
     * a different final word.
     */
    override fun filterUnseenEnabled(unseenCount: String): String = "Filtrowanie klipów wg liczby niewidzianych ($unseenCount) włączone"
    override fun createClipToDismiss(): String = "Stwórz klip, aby odrzucić ten komunikat"
    override fun clipAvailable(): String = "Klip dostępny"
    override fun feedbackThanks(): String = "Otrzymaliśmy Twoją opinię. Dziękujemy za pomoc w ulepszaniu aplikacji!"
    override fun clippingAnytime(): String = "Klipy można tworzyć w dowolnym momencie w grze!"
    override fun send(): String = "Wyślij"
    /**
     * Appends a non-breaking space and the unit s whatever the value, so appendPluralS("1") gives
     * "1 s" and appendPluralS("12") gives "12 s", with the unit kept on the number's line in both.
     */
    override fun appendPluralS(seconds: String): String = "$seconds\u00A0s"
    override fun snapchat(): String = "Snapchat"
    /**
     * clipsProcessing("2") gives "Przetwarzane klipy: 2…"; a single clip has its own fixed string,
     * oneClipProcessing.
     */
    override fun clipsProcessing(clipsCount: String): String = "Przetwarzane klipy: $clipsCount…"
    override fun trimStartHandle(): String = "Uchwyt rozpoczęcia klipu"
    override fun hashtagPromptText(): String = "Oznaczaj klipy hasztagiem #fenrotix, a być może nasz zespół je opublikuje!"
    override fun epicAccountHint(): String = "Zaloguj się z użyciem konta Vantor Studio wykorzystywanego do gry w Fortnite lub Rocket League."
    override fun reportDetailsHint(): String = "Podaj jak najwięcej szczegółów. Jaki był oczekiwany rezultat, a jak wyglądała rzeczywistość?"
    override fun edit(): String = "EDYTUJ"
    override fun preparationFailed(): String = "Przygotowanie nie powiodło się"
    override fun deleteAction(): String = "Usuń"
    override fun fenrotixTipHeader(): String = "FENROTIX – WSKAZÓWKA"
    override fun formatMegabytes(value: String): String = "$value MB"
    override fun tapToSelect(): String = "Stuknij treść, aby wybrać"
    override fun discardEditsPrompt(): String = "Czy na pewno chcesz odrzucić zmiany i wrócić do widoku podglądu?"
    override fun enterEmail(): String = "Wprowadź swój adres e-mail"
    override fun allowPermissionRationale(): String = "Przyznaj nam dostęp, wybierając przycisk Ustawienia."
    override fun trimEndHandle(): String = "Uchwyt zakończenia klipu"
    /**
     * Gives a word form of a resolution: resolutionDescription("1920", "1080") gives "1920 na
     * 1080", while resolution below turns the same arguments into "1920x1080".
     */
    override fun resolutionDescription(width: String, height: String): String = "$width na $height"
    override fun showFiltering(): String = "Pokaż filtrowanie"
    override fun filterUnseenDisabled(unseenCount: String): String = "Filtrowanie klipów wg liczby niewidzianych ($unseenCount) wyłączone"
    override fun clipTrimRegion(): String = "Przycinany fragment klipu"
    /**
     * formatAnnouncementPage("2", "5") gives "Ogłoszenie 2 z 5"; nothing checks that the current
     * page is within the total.
     */
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String = "Ogłoszenie $currentPage z $totalPages"
    /**
     * The braces are needed because the letter x follows the name directly; $widthx would refer to
     * an unresolved name and would not compile.
     */
    override fun resolution(width: String, height: String): String = "${width}x${height}"

    override fun play(): String = "Odtwórz"
    /**
     * Day and abbreviated month with no year, the short counterpart of shortDateWithYearFormat.
     */
    override fun shortDateFormat(): String = "d MMM"
    override fun highlightReel(): String = "Najciekawsze akcje"
    override fun tutorialLabel(): String = "SAMOUCZEK"
    override fun no(): String = "NIE"
    override fun accountOptions(): String = "Opcje konta"
    override fun bugDescription(): String = "Coś w aplikacji popsuło się lub nie działa zgodnie z oczekiwaniami"
    /**
     * Both ends get a non-breaking space before s, so secondsRange("2", "7") gives "Od 2 s do 7
     * s"; the order of the two values is not checked.
     */
    override fun secondsRange(start: String, end: String): String = "Od $start\u00A0s do $end\u00A0s"
    override fun back(): String = "Wstecz"
    override fun cancelAction(): String = "Anuluj"
    override fun longDateFormat(): String = "d MMMM"
    override fun clipsOrderHint(): String = "Klipy są uporządkowane według daty – najnowsze pojawią się na samej górze."
    override fun continueEditing(): String = "KONTYNUUJ EDYTOWANIE"
    override fun pressRecordWhenReady(): String = "Jeśli wszystko gotowe, naciśnij ikonę rejestrowania"
    override fun deleteEpicAccount(): String = "USUŃ KONTO"
    override fun addAttachments(): String = "Dodaj załączniki"
    override fun startScreenRecording(): String = "Rozpocznij nagrywanie zawartości ekranu"
    /**
     * Here the unit follows a regular space, unlike the non-breaking space in the seconds strings,
     * so a line break can fall between value and unit; formatMegabytes and formatGigabytes behave
     * the same way.
     */
    override fun formatKilobytes(value: String): String = "$value KB"
    override fun deleteConfirm(): String = "USUŃ"
    override fun description(): String = "Opis"
    override fun logoutConfirm(): String = "WYLOGUJ SIĘ"
    override fun notifyClipReady(): String = "Powiadom mnie o gotowym klipie"
    override fun createClipsInGame(): String = "Pojawią się tu klipy utworzone w czasie gry"
    /**
     * The word bajtów is fixed, so the noun form does not change with the number passed in.
     */
    override fun formatBytes(bytes: String): String = "$bytes bajtów"
    override fun faq(): String = "Często zadawane pytania"
    override fun typeMessage(): String = "Wpisz wiadomość"
    override fun continueLabel(): String = "KONTYNUUJ"
    override fun widescreenMode(): String = "Tryb panoramiczny"
    override fun collectingData(): String = "Trwa pobieranie danych…"
    override fun selectClips(): String = "wybierz klipy"
    override fun fullWidthClips(): String = "Wyświetlane w\u00A0aplikacji klipy mają pełną szerokość"
    override fun unfavoriteClip(): String = "Usuń klip z ulubionych"
    override fun edited(): String = "Edytowano"
    /**
     * Puts a middle-dot separator before an already formatted size, so
     * videoFileSize(formatMegabytes("4.2")) gives "Wideo · 4.2 MB".
     */
    override fun videoFileSize(fileSize: String): String = "Wideo · $fileSize"
    override fun videoPlayerVersion(version: String): String = "Wersja VideoPlayer: $version"
    override fun upToDate(): String = "Aktualne"
    override fun somethingWentWrong(): String = "Coś poszło nie tak"
    override fun discard(): String = "ODRZUĆ"
    override fun clipADayQuote(): String = "Po prostu klipuj i się nie oglądaj."
    /**
     * Date and time are inserted as given, so clipCreatedOn("D", "T") gives "Klip utworzony D o
     * godz. T"; formatting both values is up to the caller.
     */
    override fun clipCreatedOn(date: String, time: String): String = "Klip utworzony $date o godz. $time"
    override fun signIn(): String = "ZALOGUJ SIĘ"
    override fun cancelHighlight(): String = "ANULUJ"
    /**
     * Non-breaking spaces after dla, i, na and z keep each of these short words on the same line
     * as the word that follows.
     */
    override fun clippingNowAvailable(): String = "Funkcja nagrywania klipów jest już dostępna dla\u00A0Fortnite i\u00A0Rocket League. Graj na\u00A0PC albo powiąż swoje konto PlayStation, Xbox lub Nintendo z\u00A0tym identyfikatorem Vantor, aby móc tworzyć klipy na\u00A0tych platformach."
    override fun newTipHint(): String = "Stuknij, aby zobaczyć nową wskazówkę"
    override fun plusSign(): String = "+"
    override fun formatGigabytes(value: String): String = "$value GB"
    override fun fortniteEmpty(): String = "Fortnite: pusto"
    override fun clipPromoText(): String = "Nagrywaj wyjątkowe chwile w grze i udostępniaj je znajomym!"
    override fun closeLower(): String = "ZAMKNIJ"
    override fun deleteAccount(): String = "Usuń konto Vantor Studio"
    /**
     * A fixed cap shown as text; the 9 is not computed from any count here.
     */
    override fun ninePlus(): String = "9+"
    override fun shareLower(): String = "UDOSTĘPNIJ"
    override fun saveToDevice(): String = "Zapisz na urządzeniu"
    override fun oneClipSelected(): String = "Wybrano 1\u00A0klip…"
    override fun unfavoriteClipLabel(): String = "Usuń klip z ulubionych"
    override fun gameClipsSignInHint(): String = "Aby móc otrzymywać klipy z gier, zaloguj się z użyciem konta wykorzystywanego do gry w Fortnite lub Rocket League."
    override fun filterEmpty(): String = "Filtr jest pusty"
    override fun conversations(): String = "Konwersacje"
    override fun shareAction(): String = "Udostępnij"
    override fun thankYou(): String = "Dziękujemy!"
    override fun disconnect(): String = "Rozłącz"
    override fun retry(): String = "Spróbuj ponownie"
    override fun clipsFailedToLoad(): String = "Nie udało się wgrać klipów"
    /**
     * The index is inserted as given, so selectedClip("2") gives "wybrano klip 2".
     */
    override fun selectedClip(clipIndex: String): String = "wybrano klip $clipIndex"
    override fun deleteSticker(): String = "Usuń naklejkę"
    override fun shakeToReport(): String = "Aby zgłosić błąd, potrząśnij w dowolnym momencie"
    override fun dismiss(): String = "Odrzuć"
    override fun watch(): String = "OBEJRZYJ"
    override fun oneClipProcessing(): String = "Przetwarzanie 1\u00A0klipu…"
    override fun invalidEmailPrompt(): String = "Wprowadź prawidłowy adres e-mail"
    override fun trashHint(): String = "Klip można usunąć po stuknięciu ikony kosza w oknie podglądu."
    override fun improveExperience(): String = "Jak możemy zapewnić Ci lepsze wrażenia?"
    override fun continueSelection(): String = "KONTYNUUJ Z WYBRANYMI"
    override fun cancelPrompt(): String = "ANULUJ"
    override fun noClips(): String = "Brak klipów"
    override fun fenrotixLogo(): String = "Logo Post Party"
    override fun fenrotixDisabled(): String = "Fenrotix zostało dezaktywowane"
    override fun reportCollected(): String = "Przyjęto zgłoszenie"
    override fun rocketLeague(): String = "Rocket League"
    override fun gameClip(): String = "Klip z gry"
    override fun ok(): String = "OK"
    override fun disableConnectionLabel(): String = "Dezaktywuj połączenie"
    override fun discardReportPrompt(): String = "Czy na pewno chcesz odrzucić ten raport?"
    override fun fenrotixUnavailable(): String = "Fenrotix jest obecnie niedostępne. Wkrótce wszystko będzie działać."
    override fun suggestImprovement(): String = "Zaproponuj ulepszenie"
    override fun tutorial(): String = "SAMOUCZEK"
    override fun ageVerification(): String = "Weryfikacja wieku"
    override fun invalidEmail(): String = "Nieprawidłowy adres e-mail"
    override fun loadingClip(): String = "Wgrywanie klipu"
    override fun disableConnection(): String = "Dezaktywuj połączenie"
    override fun disconnectWarning(): String = "Rozłączenie Fenrotix pozbawi Cię możliwości nagrywania klipów podczas rozgrywki i wyloguje Cię z aplikacji. Twoje klipy zostaną usunięte. Ponowne zalogowanie przywróci połączenie."
    override fun library(): String = "Biblioteka"
    override fun reportBugLabel(): String = "Zgłoś błąd"
    override fun watchedAllClips(): String = "Obejrzano wszystkie klipy w bibliotece. Stwórz więcej klipów w grze!"
    override fun settingsLabel(): String = "Ustawienia"

    // Float values are stored in double database columns.
    override fun decode(databaseValue: Double): Float = databaseValue.toFloat()
    /**
     * Widening to Double is exact, but decode narrows to the nearest Float. A stored 0.1 comes
     * back as 0.1f, encoding 0.1f stores 0.10000000149011612, and Double values beyond the Float
     * range decode to infinity.
     */
    override fun encode(value: Float): Double = value.toDouble()

    /**
     * awaitAsOne suspends, so it must run inside a coroutine. When the query yields no row,
     * awaitAsOneOrNull returns null, and the elvis operator turns that into a NullPointerException
     * whose message holds the query's string form.
     */
    companion object {
        // @JvmField exposes this as a plain static field to Java callers, without a getter.
        @JvmField
        val INSTANCE = PolishStrings()

        // A second, distinct instance; since the class has no state, it gives the same results as
        // INSTANCE for both text and column conversion.
        @JvmField
        val ADAPTER = PolishStrings()

        // Runs the query and returns its single result, failing when the result is null.
        @JvmStatic
        suspend fun <T : Any> awaitAsOne(query: ExecutableQuery<T>): T =
            query.awaitAsOneOrNull() ?: throw NullPointerException("ResultSet returned null for $query")
    }
}
