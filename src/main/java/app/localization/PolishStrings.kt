package app.localization

import database.b_2
import database.f_2
import v4.c_2

/**
 * One object serves both as the Polish string table and as the b_2<Float, Double> conversion pair,
 * so either role can be passed as this instance. No member keeps state.
 */
class PolishStrings : LocalizedStrings, b_2<Float, Double> {

    override fun viewEula(): String = "Zobacz umowę EULA"
    override fun dataSharingConsent(): String = "Korzystając z Fenrotix, wyrażasz zgodę na udostępnienie Vantor Studio informacji o swoim koncie. Umożliwią one działanie klipów i zostaną wykorzystane do celów analitycznych. W każdej chwili możesz się rozłączyć."
    override fun settings(): String = "Ustawienia"
    override fun openSettingsButton(): String = "OTWÓRZ USTAWIENIA"
    override fun stay(): String = "Zostań"
    override fun updateRequired(): String = "Zostały przeprowadzone niezbędne aktualizacje. Zaktualizuj aplikację i uruchom ją ponownie"
    override fun needHelp(): String = "Potrzebujesz pomocy?"
    override fun checkInternetConnection(): String = "Sprawdź połączenie internetowe"
    override fun noFavorites(): String = "Brak ulubionych"
    override fun appearance(): String = "Wygląd"
    override fun favoritesFilterEnabled(): String = "Filtrowanie klipów wg ulubionych włączone"
    override fun favoritesFilterDisabled(): String = "Filtrowanie klipów wg ulubionych wyłączone"
    override fun changeClipDisplayMode(): String = "Zmień tryb wyświetlania klipu"
    override fun fortniteFilterEmptyHint(): String = "Stwórz klipy w Fortnite i dodaj je do filtra."
    override fun rocketLeagueFilterEmptyHint(): String = "Stwórz klipy w Rocket League i dodaj je do tego filtra."
    override fun rocketLeagueEmpty(): String = "Rocket League: pusto"
    override fun fortnite(): String = "Fortnite"
    override fun photos(): String = "Zdjęcia"
    override fun notificationSettings(): String = "Ustawienia powiadomień"
    override fun igStories(): String = "IG Stories"
    override fun more(): String = "Więcej"
    override fun tikTok(): String = "TikTok"
    override fun suggestionsDescription(): String = "Propozycje ulepszeń aplikacji i nowe pomysły"
    override fun newBadge(): String = "Nowy"
    override fun instagram(): String = "Instagram"
    override fun highlightClipsRange(): String = "Klipy w najciekawszych akcjach: 2–5"
    /**
     * The build text is inserted as given, so "1.2" becomes "Wersja 1.2".
     */
    override fun versionLabel(build: String): String = "Wersja $build"
    /**
     * The version number is part of the literal and does not come from any parameter.
     */
    override fun coreLibraryVersion(): String = "Wersja biblioteki Core: 1.1.1"
    override fun deleteAccountWarning(): String = "Fenrotix wykorzystuje Twoje konto Vantor. Usunięcie konta spowoduje usunięcie Twojego konta Vantor i wszelkich dokonanych na nim zakupów. Konto wykorzystywane do gry w Fortnite i Rocket\u00A0League zostanie usunięte."
    override fun delete(): String = "Usuń"
    override fun openSourceLicenses(): String = "Licencje Open Source"
    override fun signOutAction(): String = "WYLOGUJ SIĘ"
    override fun settingsTitle(): String = "Ustawienia"
    override fun signOut(): String = "Wyloguj się"
    override fun signOutConfirmation(): String = "Czy na pewno chcesz się wylogować?"
    override fun teamName(): String = "Zespół Fenrotix"
    override fun contactSupport(): String = "Skontaktuj się z pomocą techniczną"
    override fun accessDenied(): String = "Odmowa dostępu"
    override fun unmute(): String = "Wyłącz wyciszenie"
    override fun tapToContactSupport(): String = "Stuknij tutaj, aby skontaktować się z pomocą techniczną"
    override fun bugReportReceivedMessage(): String = "Zapoznamy się z tym błędem lub problemem. Jeśli potrzebujesz dodatkowej pomocy, przejdź do menu Dział pomocy w ustawieniach."
    override fun cannotUploadClips(): String = "Nie można wgrać klipów"
    override fun saveToDeviceButton(): String = "ZAPISZ NA URZĄDZENIU"
    override fun savingEdit(): String = "Zapisywanie edycji"
    override fun useFiltersHint(): String = "Użyj filtrów, aby wygodnie przeglądać swoje klipy."
    override fun gameFilterEnabled(gameName: String): String = "Filtrowanie klipów wg gry ($gameName) włączone"
    override fun gameFilterDisabled(gameName: String): String = "Filtrowanie klipów wg gry ($gameName) wyłączone"
    override fun changeSaved(): String = "Zapisano zmianę"
    override fun clipDeletionFailed(): String = "Usuwanie klipu nie powiodło się"
    /**
     * The \n splits the question and the warning onto two lines when shown.
     */
    override fun deleteClipsConfirmation(): String = "Czy na pewno chcesz usunąć te klipy?\nUsunięcie jest nieodwracalne"
    override fun discardSelectionConfirmation(): String = "Czy na pewno chcesz odrzucić wybrane klipy i wrócić do biblioteki?"
    override fun discardSelected(): String = "Odrzuć wybrane"
    /**
     * The count is fixed in the text, so this string only fits exactly one clip. The non-breaking
     * space keeps "1" next to its noun.
     */
    override fun oneNewClip(): String = "1\u00A0nowy klip"
    override fun addToFavorites(): String = "Dodaj do ulubionych klipów"
    override fun quickShareTip(): String = "Aby szybko udostępnić klip, stuknij ikonę w lewym dolnym rogu okna podglądu."
    /**
     * This pattern goes to a date formatter. The single quotes make "r." literal text, so the
     * result reads as day number, abbreviated month, four-digit year, then "r.". The space before
     * 'r.' is an ordinary one and may wrap.
     */
    override fun shortDateWithYearFormat(): String = "d MMM yyyy 'r.'"
    override fun email(): String = "E-mail"
    override fun addStickers(): String = "Dodaj naklejki"
    /**
     * The game name comes before the word "klip", so "Fortnite" gives "Fortnite klip".
     */
    override fun gameClipTitle(gameName: String): String = "$gameName klip"
    override fun clipOptions(): String = "Opcje klipu"
    override fun ageQuestion(): String = "Czy masz ukończonych 14 lat?"
    /**
     * As with the plural version, the \n puts the warning on its own line.
     */
    override fun deleteClipConfirmation(): String = "Czy na pewno chcesz usunąć ten klip?\nUsunięcie jest nieodwracalne"
    override fun pickFromGallery(): String = "Wybierz plik z galerii"
    override fun cancelButton(): String = "ANULUJ"
    override fun favoriteTip(): String = "Stuknij gwiazdę widoczną na podglądzie klipu, aby dodać go do ulubionych"
    override fun disagreeButton(): String = "NIE ZGADZAM SIĘ"
    override fun photoLibraryAccessRequired(): String = "Zapisywanie i udostępnianie obrazów w Fenrotix wymaga dostępu do galerii zdjęć. Włącz dostęp w ustawieniach prywatności telefonu."
    override fun doneButton(): String = "GOTOWE"
    override fun deleteLabel(): String = "Usuń"
    override fun share(): String = "Udostępnij"
    override fun trimAccessibilityHint(): String = "Stuknij podwójnie i przytrzymaj, a następnie przesuń palcem w lewo lub w prawo, aby ustawić przycinany obszar"
    /**
     * The order of the two arguments is kept, joined by one ordinary space. An empty argument
     * leaves a leading or trailing space.
     */
    override fun joinWithSpace(first: String, second: String): String = "$first $second"
    override fun victoryRoyale(): String = "Królewskie Zwycięstwo"
    override fun clipRecordingAvailable(): String = "Nagrywanie klipów jest już dostępne"
    override fun disconnectButton(): String = "ROZŁĄCZ"
    /**
     * The count comes in as a String, so formatting and any plural handling happen in the caller.
     * The text ends with an ellipsis character.
     */
    override fun selectedClipsCount(count: String): String = "Wybrane klipy: $count…"
    override fun secondsLabel(seconds: String): String = "Sekundy: $seconds"
    override fun savedToDevice(): String = "Zapisano na urządzeniu"
    override fun addToDevice(): String = "Dodaj do urządzenia"
    override fun trimEndAccessibilityHint(): String = "Stuknij podwójnie i przytrzymaj, a następnie przesuń palcem w lewo lub w prawo, aby ustawić czas końcowy"
    override fun stickers(): String = "Naklejki"
    override fun clipUnavailable(): String = "Klip niedostępny"
    override fun updateButton(): String = "AKTUALIZUJ"
    override fun cancel(): String = "Anuluj"
    override fun linkedAccount(): String = "Powiązane konto"
    /**
     * The minimum of 2 is written into the message itself. The check that enforces it is separate
     * from this text.
     */
    override fun minTwoCharacters(): String = "Wprowadź co najmniej 2\u00A0znaki"
    override fun howToCreateClips(): String = "JAK TWORZYĆ KLIPY"
    override fun update(): String = "Aktualizacja"
    override fun requiresAccountLogin(): String = "Wymaga logowania na konto użytkownika"
    override fun cancelDialogButton(): String = "ANULUJ"
    override fun discardReport(): String = "Odrzuć raport"
    override fun reportBugButton(): String = "ZGŁOŚ BŁĄD"
    override fun takeScreenshot(): String = "Zrób zrzut ekranu"
    /**
     * The full month name comes from MMMM. The non-breaking space keeps the "r." suffix on the
     * same line as the year.
     */
    override fun longDateWithYearFormat(): String = "d MMMM yyyy\u00A0'r.'"
    override fun discardAndExitButton(): String = "ODRZUĆ I WYJDŹ"
    override fun preparing(): String = "PRZYGOTOWYWANIE…"
    override fun noPhotosAccess(): String = "Nie mamy dostępu do Zdjęć"
    override fun createHighlightsButton(): String = "UTWÓRZ NAJCIEKAWSZE AKCJE"
    override fun cancelLabel(): String = "Anuluj"
    override fun discardChangesButton(): String = "ODRZUĆ ZMIANY"
    override fun dismissMessage(): String = "Odrzuć ten komunikat"

    override fun legal(): String = "Kwestie prawne"
    override fun cannotMergeHighlights(): String = "Nie można łączyć najciekawszych akcji"
    override fun insufficientContent(): String = "Niewystarczająca treść"
    override fun mute(): String = "Wycisz"
    override fun filterHasNoClips(): String = "Ten filtr nie obejmuje żadnych klipów"
    /**
     * This starts in lowercase, unlike most labels here, and the count appears in parentheses, so
     * "3" becomes "usuń klipy (3)".
     */
    override fun deleteClipsCount(count: String): String = "usuń klipy ($count)"
    override fun elimination(): String = "Eliminacja"
    override fun goal(): String = "Gol"
    override fun selectContent(): String = "Wybierz treść"
    override fun selectToPlayClip(): String = "Wybierz, aby otworzyć i odtworzyć klip"
    override fun trimClipTip(): String = "Aby zmienić długość klipu, wejdź do menu edycji w oknie podglądu klipu i dopasuj okno czasu. Gdy skończysz, stuknij przycisk zapisu. Nowa długość klipu zostanie zapisana."
    override fun saveToDeviceFailed(): String = "Zapis na urządzeniu zakończony niepowodzeniem"
    override fun agreeButton(): String = "ZGADZAM SIĘ"
    override fun addToFavoriteClips(): String = "Dodaj do ulubionych klipów"
    override fun troubleCreatingClips(): String = "Czy masz kłopoty z tworzeniem klipów?"
    override fun swipeToAdjustEndTime(): String = "Przesuń w górę lub w dół, aby dostosować czas zakończenia"
    override fun swipeToAdjustStartTime(): String = "Przesuń w górę lub w dół, aby dostosować czas rozpoczęcia"
    override fun trimStartAccessibilityHint(): String = "Stuknij podwójnie i przytrzymaj, a następnie przesuń palcem w lewo lub w prawo, aby ustawić czas początkowy"
    override fun swipeToAdjustTrim(): String = "Przesuń w górę lub w dół, aby dostosować przycinany fragment"
    override fun close(): String = "zamknij"
    override fun yesButton(): String = "TAK"
    override fun deleteClip(): String = "Usuń klip"
    override fun saveButton(): String = "ZAPISZ"
    override fun uploadMayTakeMinutes(): String = "Przesyłanie klipów może potrwać kilka minut"
    override fun deleteButton(): String = "USUŃ"
    override fun fenroTixName(): String = "Post Party"
    override fun unseenFilterEnabled(unseenCount: String): String = "Filtrowanie klipów wg liczby niewidzianych ($unseenCount) włączone"
    override fun createClipToDismiss(): String = "Stwórz klip, aby odrzucić ten komunikat"
    override fun clipAvailable(): String = "Klip dostępny"
    override fun feedbackReceivedMessage(): String = "Otrzymaliśmy Twoją opinię. Dziękujemy za pomoc w ulepszaniu aplikacji!"
    override fun clipAnytimeHint(): String = "Klipy można tworzyć w dowolnym momencie w grze!"
    override fun send(): String = "Wyślij"
    /**
     * The non-breaking space keeps the number and its unit together, so "12" becomes "12 s" and
     * never wraps between them.
     */
    override fun secondsShort(seconds: String): String = "$seconds\u00A0s"
    override fun snapchat(): String = "Snapchat"
    override fun processingClipsCount(clipsCount: String): String = "Przetwarzane klipy: $clipsCount…"
    override fun clipStartHandle(): String = "Uchwyt rozpoczęcia klipu"
    override fun hashtagPrompt(): String = "Oznaczaj klipy hasztagiem #fenrotix, a być może nasz zespół je opublikuje!"
    override fun signInPrompt(): String = "Zaloguj się z użyciem konta Vantor Studio wykorzystywanego do gry w Fortnite lub Rocket League."
    override fun bugDetailsPrompt(): String = "Podaj jak najwięcej szczegółów. Jaki był oczekiwany rezultat, a jak wyglądała rzeczywistość?"
    override fun editButton(): String = "EDYTUJ"
    override fun preparationFailed(): String = "Przygotowanie nie powiodło się"
    override fun remove(): String = "Usuń"
    override fun tipHeader(): String = "FENROTIX – WSKAZÓWKA"
    override fun megabytes(value: String): String = "$value MB"
    override fun tapContentToSelect(): String = "Stuknij treść, aby wybrać"
    override fun discardChangesConfirmation(): String = "Czy na pewno chcesz odrzucić zmiany i wrócić do widoku podglądu?"
    override fun enterEmail(): String = "Wprowadź swój adres e-mail"
    override fun grantAccessInSettings(): String = "Przyznaj nam dostęp, wybierając przycisk Ustawienia."
    override fun clipEndHandle(): String = "Uchwyt zakończenia klipu"
    override fun resolutionDescription(width: String, height: String): String = "$width na $height"
    override fun showFilters(): String = "Pokaż filtrowanie"
    override fun unseenFilterDisabled(unseenCount: String): String = "Filtrowanie klipów wg liczby niewidzianych ($unseenCount) wyłączone"
    override fun trimmedSection(): String = "Przycinany fragment klipu"
    /**
     * Both page numbers are text, so "2" and "5" give "Ogłoszenie 2 z 5".
     */
    override fun announcementPage(currentPage: String, totalPages: String): String = "Ogłoszenie $currentPage z $totalPages"
    /**
     * The braces are required because "$widthx" would be read as a variable named widthx. With
     * "1920" and "1080" the result is "1920x1080", with no spaces.
     */
    override fun resolution(width: String, height: String): String = "${width}x${height}"

    override fun play(): String = "Odtwórz"
    override fun shortDayMonthFormat(): String = "d MMM"
    override fun highlights(): String = "Najciekawsze akcje"
    override fun tutorialTitle(): String = "SAMOUCZEK"
    override fun noButton(): String = "NIE"
    override fun accountOptions(): String = "Opcje konta"
    override fun bugDescription(): String = "Coś w aplikacji popsuło się lub nie działa zgodnie z oczekiwaniami"
    /**
     * Both values arrive as ready text. With "3" and "8" this gives "Od 3 s do 8 s", and each
     * number stays on one line with its unit.
     */
    override fun timeRange(start: String, end: String): String = "Od $start\u00A0s do $end\u00A0s"
    override fun back(): String = "Wstecz"
    override fun cancelAction(): String = "Anuluj"
    /**
     * MMMM gives the full month name, while shortDayMonthFormat uses MMM for the short one.
     * Neither pattern includes a year.
     */
    override fun dayMonthFormat(): String = "d MMMM"
    override fun clipsSortedByDate(): String = "Klipy są uporządkowane według daty – najnowsze pojawią się na samej górze."
    override fun continueEditing(): String = "KONTYNUUJ EDYTOWANIE"
    override fun pressRecordIcon(): String = "Jeśli wszystko gotowe, naciśnij ikonę rejestrowania"
    override fun deleteAccountButton(): String = "USUŃ KONTO"
    override fun addAttachments(): String = "Dodaj załączniki"
    override fun startScreenRecording(): String = "Rozpocznij nagrywanie zawartości ekranu"
    override fun kilobytes(value: String): String = "$value KB"
    override fun deleteConfirmButton(): String = "USUŃ"
    override fun description(): String = "Opis"
    override fun signOutButton(): String = "WYLOGUJ SIĘ"
    override fun notifyWhenClipReady(): String = "Powiadom mnie o gotowym klipie"
    override fun clipsWillAppearHere(): String = "Pojawią się tu klipy utworzone w czasie gry"
    /**
     * The unit comes after the value with an ordinary space, so "512" becomes "512 bajtów".
     */
    override fun bytesLabel(bytes: String): String = "$bytes bajtów"
    override fun faq(): String = "Często zadawane pytania"
    override fun typeMessage(): String = "Wpisz wiadomość"
    override fun continueButton(): String = "KONTYNUUJ"
    override fun widescreenMode(): String = "Tryb panoramiczny"
    override fun loadingData(): String = "Trwa pobieranie danych…"
    override fun selectClips(): String = "wybierz klipy"
    override fun fullWidthClips(): String = "Wyświetlane w\u00A0aplikacji klipy mają pełną szerokość"
    override fun removeFromFavorites(): String = "Usuń klip z ulubionych"
    override fun edited(): String = "Edytowano"
    /**
     * The size arrives already formatted, for example the output of megabytes("5"), which gives
     * "Wideo · 5 MB".
     */
    override fun videoFileSize(fileSize: String): String = "Wideo · $fileSize"
    override fun videoPlayerVersion(version: String): String = "Wersja VideoPlayer: $version"
    override fun current(): String = "Aktualne"
    override fun somethingWentWrong(): String = "Coś poszło nie tak"
    override fun discardButton(): String = "ODRZUĆ"
    override fun justClipSlogan(): String = "Po prostu klipuj i się nie oglądaj."
    /**
     * Date and time are both formatted by the caller, and this only places them in the sentence.
     */
    override fun clipCreatedAt(date: String, time: String): String = "Klip utworzony $date o godz. $time"
    override fun signInButton(): String = "ZALOGUJ SIĘ"
    override fun cancelSheetButton(): String = "ANULUJ"
    override fun clipRecordingAvailability(): String = "Funkcja nagrywania klipów jest już dostępna dla\u00A0Fortnite i\u00A0Rocket League. Graj na\u00A0PC albo powiąż swoje konto PlayStation, Xbox lub Nintendo z\u00A0tym identyfikatorem Vantor, aby móc tworzyć klipy na\u00A0tych platformach."
    override fun tapForNewTip(): String = "Stuknij, aby zobaczyć nową wskazówkę"
    override fun plus(): String = "+"
    override fun gigabytes(value: String): String = "$value GB"
    override fun fortniteEmpty(): String = "Fortnite: pusto"
    override fun recordMomentsPrompt(): String = "Nagrywaj wyjątkowe chwile w grze i udostępniaj je znajomym!"
    override fun closeButton(): String = "ZAMKNIJ"
    override fun deleteAccount(): String = "Usuń konto Vantor Studio"
    /**
     * This is a fixed cap label. Choosing when to show it instead of a real count is up to the
     * caller.
     */
    override fun ninePlus(): String = "9+"
    override fun shareButton(): String = "UDOSTĘPNIJ"
    override fun saveToDevice(): String = "Zapisz na urządzeniu"
    /**
     * This string is used for the single-selection case. Counts other than one go through
     * selectedClipsCount.
     */
    override fun oneClipSelected(): String = "Wybrano 1\u00A0klip…"
    override fun removeFromFavoriteClips(): String = "Usuń klip z ulubionych"
    override fun signInToReceiveClips(): String = "Aby móc otrzymywać klipy z gier, zaloguj się z użyciem konta wykorzystywanego do gry w Fortnite lub Rocket League."
    override fun filterEmpty(): String = "Filtr jest pusty"
    override fun conversations(): String = "Konwersacje"
    override fun shareAction(): String = "Udostępnij"
    override fun thankYou(): String = "Dziękujemy!"
    override fun disconnect(): String = "Rozłącz"
    override fun tryAgain(): String = "Spróbuj ponownie"
    override fun clipsUploadFailed(): String = "Nie udało się wgrać klipów"
    override fun clipSelected(clipIndex: String): String = "wybrano klip $clipIndex"
    override fun removeSticker(): String = "Usuń naklejkę"
    override fun shakeToReportBug(): String = "Aby zgłosić błąd, potrząśnij w dowolnym momencie"
    override fun dismiss(): String = "Odrzuć"
    override fun watchButton(): String = "OBEJRZYJ"
    /**
     * This covers exactly one clip. Other counts use processingClipsCount with a caller-formatted
     * number.
     */
    override fun processingOneClip(): String = "Przetwarzanie 1\u00A0klipu…"
    override fun enterValidEmail(): String = "Wprowadź prawidłowy adres e-mail"
    override fun deleteClipTip(): String = "Klip można usunąć po stuknięciu ikony kosza w oknie podglądu."
    override fun improveExperienceQuestion(): String = "Jak możemy zapewnić Ci lepsze wrażenia?"
    override fun continueWithSelected(): String = "KONTYNUUJ Z WYBRANYMI"
    override fun cancelPromptButton(): String = "ANULUJ"
    override fun noClips(): String = "Brak klipów"
    override fun fenroTixLogo(): String = "Logo Post Party"
    override fun deactivated(): String = "Fenrotix zostało dezaktywowane"
    override fun reportReceived(): String = "Przyjęto zgłoszenie"
    override fun rocketLeague(): String = "Rocket League"
    override fun gameClip(): String = "Klip z gry"
    override fun ok(): String = "OK"
    override fun deactivateConnection(): String = "Dezaktywuj połączenie"
    override fun discardReportConfirmation(): String = "Czy na pewno chcesz odrzucić ten raport?"
    override fun serviceUnavailable(): String = "Fenrotix jest obecnie niedostępne. Wkrótce wszystko będzie działać."
    override fun suggestImprovement(): String = "Zaproponuj ulepszenie"
    override fun tutorialButton(): String = "SAMOUCZEK"
    override fun ageVerification(): String = "Weryfikacja wieku"
    override fun invalidEmail(): String = "Nieprawidłowy adres e-mail"
    override fun uploadingClip(): String = "Wgrywanie klipu"
    override fun deactivateConnectionTitle(): String = "Dezaktywuj połączenie"
    override fun disconnectWarning(): String = "Rozłączenie Fenrotix pozbawi Cię możliwości nagrywania klipów podczas rozgrywki i wyloguje Cię z aplikacji. Twoje klipy zostaną usunięte. Ponowne zalogowanie przywróci połączenie."
    override fun library(): String = "Biblioteka"
    override fun reportBug(): String = "Zgłoś błąd"
    override fun allClipsWatched(): String = "Obejrzano wszystkie klipy w bibliotece. Stwórz więcej klipów w grze!"
    override fun settingsLabel(): String = "Ustawienia"

    // Float values are stored in double database columns.
    override fun a(databaseValue: Double): Float = databaseValue.toFloat()
    /**
     * Widening a Float to a Double is exact, so a(encode(x)) returns x for every Float, including
     * NaN and the infinities. The other direction rounds: a stored 0.1 comes back as 0.1f, and a
     * Double beyond the Float range comes back as infinity.
     */
    override fun encode(value: Float): Double = value.toDouble()

    /**
     * INSTANCE and ADAPTER are two separate objects, not one shared reference. Since no member
     * holds state, they behave the same. awaitAsOne throws NullPointerException instead of
     * returning null, and the message includes the query's toString.
     */
    companion object {
        // @JvmField exposes this as a plain static field, so Java callers use
        // PolishStrings.INSTANCE without going through Companion.
        @JvmField
        val INSTANCE = PolishStrings()

        // This is also a static field for Java, separate from INSTANCE. Comparing it to INSTANCE
        // by identity is false.
        @JvmField
        val ADAPTER = PolishStrings()

        // Runs the query and returns its single result, failing when the result is null.
        @JvmStatic
        suspend fun <T : Any> awaitAsOne(query: f_2<T>): T =
            query.a(c_2(query)).await() ?: throw NullPointerException("ResultSet returned null for $query")
    }
}
