package app.localization

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

import com.instabug.all.R

/**
 * Italian implementation of LocalizedStrings. Every parameter arrives as an already formatted
 * String, so number, size and date formatting happen before these methods are called. The object
 * also holds CoordinatorLayout attribute arrays and scroll helpers.
 */
object ItalianStrings : LocalizedStrings {
    // Styleable attributes of a CoordinatorLayout and of its children's layout params.
    @JvmField
    val COORDINATOR_LAYOUT_ATTRS = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

    @JvmField
    val COORDINATOR_LAYOUT_PARAMS_ATTRS = intArrayOf(
        android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
        R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline
    )

    @JvmStatic
    @Composable
    fun rememberScrollState(): ScrollState =
        rememberSaveable(saver = ScrollState.Saver) { ScrollState(initial = 0) }

    /**
     * Only appends verticalScroll to the caller's chain. Modifiers placed before this in the chain
     * act on the outer, non-scrolling bounds, and those placed after act on the scrolled content,
     * so call order changes layout.
     */
    @JvmStatic
    fun withVerticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    override fun trimEndSwipeHint(): String = "Scorri verso l'alto o il basso per modificare il punto di fine"

    override fun createClipToDismissMessage(): String = "Crea una clip per rimuovere questo messaggio"

    /**
     * The "1" is literal text. The count form is the separate clipsSelected method, so callers
     * pick between them.
     */
    override fun oneClipSelected(): String = "1 clip selezionata…"

    override fun mute(): String = "Togli l'audio"

    /**
     * The game name is inserted as given. gameFilterEnabled differs only in the final word.
     */
    override fun gameFilterDisabled(gameName: String): String = "Filtra clip per ${gameName} disattivato"

    override fun delete(): String = "Elimina"

    /**
     * E.g. "12" gives "12 secondi". The caller decides rounding and decimals.
     */
    override fun secondsLabel(seconds: String): String = "$seconds secondi"

    override fun addToDevice(): String = "Aggiungi al dispositivo"

    override fun conversations(): String = "Conversazioni"

    override fun onboardingCreateClipsMessage(): String = "Realizza clip uniche mentre giochi e condividile con gli amici!"

    override fun bytesLabel(bytes: String): String = "$bytes byte"

    override fun appName(): String = "Post Party"

    override fun tagClipsHint(): String = "Inserisci il tag #fenrotix alle tue clip per una possibilità di vederle ricondivise dal nostro team!"

    override fun stickers(): String = "Adesivi"

    override fun send(): String = "Invia"

    override fun minimumTwoCharacters(): String = "Inserisci almeno 2 caratteri"

    override fun share(): String = "Condividi"

    override fun clippingAvailable(): String = "È disponibile la creazione delle clip"

    override fun requiresUserLogin(): String = "Richiede l'accesso come utente"

    override fun addClipToFavorites(): String = "Aggiungi clip ai preferiti"

    /**
     * Compact form with no space: "12" gives "12s".
     */
    override fun secondsShort(seconds: String): String = "${seconds}s"

    override fun createHighlightsButton(): String = "CREA MOMENTI SALIENTI"

    override fun accountOptions(): String = "Opzioni dell'account"

    override fun mostRecent(): String = "Più recenti"

    override fun tapToContactSupport(): String = "Tocca qui per contattare l'assistenza"

    override fun instagramStories(): String = "IG Stories"

    override fun selectClip(): String = "seleziona clip"

    override fun bugReviewMessage(): String = "Analizzeremo il bug o il problema riscontrato. Per ricevere ulteriore supporto, visita l'assistenza giocatori nelle impostazioni."

    override fun removeClipFromFavorites(): String = "Rimuovi clip dai preferiti"

    override fun trimRangeSwipeHint(): String = "Scorri verso l'alto o il basso per modificare la sezione ritagliata"

    override fun deleteSticker(): String = "Elimina adesivo"

    override fun oneNewClip(): String = "1 nuova clip"

    override fun selectFileFromGallery(): String = "Seleziona il file dalla galleria"

    /**
     * cancelAction, cancelLabel and the upper-case ANNULLA variants share this text. Each is a
     * separate override, so changing one leaves the others as they are.
     */
    override fun cancel(): String = "Annulla"

    /**
     * Pattern letters, with the day first and not zero-padded. MMM is the abbreviated month name.
     * The month name's language comes from the formatter's Locale, not from this pattern.
     */
    override fun shortMonthDateWithYearPattern(): String = "d MMM yyyy"

    override fun teamSignature(): String = "Il team di Fenrotix"

    override fun instagram(): String = "Instagram"

    override fun ageQuestion(): String = "Hai 14 anni o più?"

    override fun savedToDevice(): String = "Salvato nel dispositivo"

    override fun gameClipsTitle(gameName: String): String = "Clip di $gameName"

    override fun notificationSettings(): String = "Impostazioni notifiche"

    override fun gameFilterEnabled(gameName: String): String = "Filtra clip per ${gameName} attivato"

    override fun rocketLeagueEmptyFilterMessage(): String = "Crea clip su Rocket League da aggiungere a questo filtro."

    /**
     * Spoken form of a size: "1920" and "1080" give "1920 per 1080".
     */
    override fun dimensionsDescription(width: String, height: String): String = "$width per $height"

    override fun removeReport(): String = "Rimuovi segnalazione"

    override fun selectContent(): String = "Seleziona contenuto"

    override fun sameAccountHint(): String = "Assicurati di aver effettuato l'accesso con lo stesso account Epic Games con cui giochi a Fortnite e Rocket League."

    override fun feedbackReceivedMessage(): String = "Abbiamo ricevuto il tuo feedback e ti ringraziamo per aver contribuito a migliorare l'app!"

    override fun deleteClip(): String = "Elimina clip"

    override fun enterEmail(): String = "Inserisci la tua e-mail"

    override fun shakeToReportBug(): String = "Scuoti in qualsiasi momento per segnalare un bug"

    override fun tapContentToSelect(): String = "Tocca il contenuto per selezionare"

    override fun deleteButton(): String = "ELIMINA"

    override fun cancelButton(): String = "ANNULLA"

    /**
     * The version number is part of the fixed text. videoPlayerVersion, by contrast, takes its
     * version as a parameter.
     */
    override fun coreLibraryVersion(): String = "Versione della libreria di base: 1.1.1"

    override fun preparing(): String = "PREPARAZIONE…"

    override fun deleteEpicAccount(): String = "Elimina l'account Epic Games"

    override fun remove(): String = "Rimuovi"

    override fun victoryRoyale(): String = "Vittoria reale"

    override fun contactSupport(): String = "Contatta l'assistenza"

    override fun buildLabel(build: String): String = "Build $build"

    override fun signIn(): String = "ACCEDI"

    override fun trimEndAccessibilityHint(): String = "Tocca due volte e tieni premuto, quindi scorri a destra o sinistra per modificare il punto di fine"

    override fun saveToDeviceButton(): String = "SALVA SUL DISPOSITIVO"

    override fun edit(): String = "MODIFICA"

    /**
     * \n forces the irreversibility warning onto its own line in the dialog.
     */
    override fun deleteClipsConfirmation(): String = "Vuoi davvero eliminare queste clip?\nL'eliminazione è irreversibile"

    override fun viewEula(): String = "Visualizza EULA"

    override fun fortniteEmptyTitle(): String = "Fortnite vuoto"

    override fun accessDenied(): String = "Accesso negato"

    override fun noPhotosAccess(): String = "Non abbiamo accesso alle Foto"

    override fun howToCreateClips(): String = "COME CREARE CLIP"

    override fun clipUnavailable(): String = "Clip non disponibile"

    override fun highlights(): String = "Momenti salienti"

    override fun cancelDialogButton(): String = "ANNULLA"

    override fun watch(): String = "GUARDA"

    override fun fortniteEmptyFilterMessage(): String = "Crea clip su Fortnite da aggiungere a questo filtro."

    /**
     * MMMM is the full month name. The day comes first, as in the other patterns here, and there
     * is no year.
     */
    override fun longMonthDatePattern(): String = "d MMMM"

    override fun accept(): String = "ACCETTO"

    override fun updateButton(): String = "AGGIORNA"

    override fun noClipsForFilter(): String = "Non ci sono clip per questo filtro"

    override fun pressToRecordHint(): String = "Quando vuoi, premi per registrare"

    override fun longMonthDateWithYearPattern(): String = "d MMMM yyyy"

    override fun startScreenRecording(): String = "Inizia la registrazione dello schermo"

    override fun favoritesFilterEnabled(): String = "Filtra clip per preferiti attivato"

    /**
     * Fixed singular. processingClips takes the count for every other case.
     */
    override fun processingOneClip(): String = "Elaborazione di 1 clip in corso…"

    /**
     * The count is inserted verbatim, e.g. "3" gives "3 clip selezionate…". The trailing … is a
     * single ellipsis character, not three dots.
     */
    override fun clipsSelected(count: String): String = "$count clip selezionate…"

    override fun savingChanges(): String = "Salvataggio delle modifiche"

    /**
     * The count is inserted before "non viste". unseenFilterDisabled differs only in the final
     * word.
     */
    override fun unseenFilterEnabled(unseenCount: String): String = "Filtra clip per $unseenCount non viste attivato"

    override fun deleteClipsCount(count: String): String = "elimina $count clip"

    override fun settings(): String = "Impostazioni"

    /**
     * Plain concatenation with a single space. Empty inputs still leave the space in place.
     */
    override fun joinWithSpace(first: String, second: String): String = "$first $second"

    override fun enterValidEmail(): String = "Inserisci un indirizzo e-mail valido"

    override fun collectingData(): String = "Raccolta dati…"

    override fun addStickers(): String = "Aggiungi adesivi"

    override fun deleteAction(): String = "Elimina"

    override fun favoritesFilterDisabled(): String = "Filtra clip per preferiti disattivato"

    override fun back(): String = "Indietro"

    override fun deleteAccountButton(): String = "ELIMINA ACCOUNT"

    override fun accountSharingConsent(): String = "Utilizzando Fenrotix accetti di condividere le informazioni del tuo account con Epic Games. Questo permetterà l'attivazione della modalità clip e servirà anche per effettuare analisi. Puoi scollegarti in qualsiasi momento."

    override fun deleteClipsTip(): String = "Elimina le clip aprendo l'anteprima e toccando il cestino."

    override fun clipDeletionFailed(): String = "Eliminazione della clip non riuscita"

    override fun addToFavoritesDescription(): String = "Aggiungi clip ai preferiti"

    override fun clippingTroubleQuestion(): String = "Stai riscontrando problemi nel creare clip?"

    override fun cancelAction(): String = "Annulla"

    override fun tikTok(): String = "TikTok"

    override fun clipAvailable(): String = "Clip disponibile"

    override fun trimmedSectionDescription(): String = "Sezione tagliata della clip"

    override fun removeFromFavoritesDescription(): String = "Rimuovi clip dai preferiti"

    override fun saveToDevice(): String = "Salva sul dispositivo"

    override fun improveExperienceQuestion(): String = "Come possiamo migliorare la tua esperienza?"

    override fun widescreenModeDescription(): String = "Mostra le clip a larghezza intera in tutta l'app"

    override fun addAttachments(): String = "Aggiungi allegati"

    /**
     * E.g. "4" gives "Elaborazione di 4 clip in corso…".
     */
    override fun processingClips(clipsCount: String): String = "Elaborazione di $clipsCount clip in corso…"

    override fun keepEditing(): String = "CONTINUA A MODIFICARE"

    override fun decline(): String = "NON ACCETTO"

    /**
     * Visual form with no spaces: "1920" and "1080" give "1920x1080".
     */
    override fun resolution(width: String, height: String): String = "${width}x$height"

    override fun filtersTip(): String = "Usa i filtri per trovare le tue clip più facilmente!"

    override fun keepSelecting(): String = "CONTINUA LA SELEZIONE"

    override fun shareButton(): String = "CONDIVIDI"

    /**
     * The escaped quotes render as literal quotation marks around the button label.
     */
    override fun editClipLengthTip(): String = "Puoi modificare la lunghezza della clip accedendo al menu di modifica nell'anteprima di una clip e modificando la finestra temporale. Poi, tocca \"Salva\" per impostare la nuova lunghezza della clip."

    override fun favoritesEmptyMessage(): String = "Tocca la stella sulle anteprime delle clip per aggiungerle ai preferiti"

    override fun changeClipViewMode(): String = "Cambia la modalità visualizzazione della clip"

    override fun play(): String = "Gioca"

    override fun cancelSelectionButton(): String = "ANNULLA"

    override fun cancelLabel(): String = "Annulla"

    /**
     * Date and time are joined by one space, in the order given.
     */
    override fun clipCreationDate(date: String, time: String): String = "Data di creazione della clip: $date $time"

    override fun legalNotices(): String = "Note legali"

    override fun no(): String = "NO"

    override fun widescreenMode(): String = "Modalità widescreen"

    override fun goToSettings(): String = "VAI ALLE IMPOSTAZIONI"

    override fun description(): String = "Descrizione"

    override fun rocketLeagueEmptyTitle(): String = "Rocket League vuoto"

    override fun edited(): String = "Modificata"

    override fun clipsDelayNotice(): String = "Potrebbero essere necessari alcuni minuti per ricevere le clip"

    override fun videoPlayerVersion(version: String): String = "Versione del lettore video: $version"

    override fun openSourceLicenses(): String = "Licenze open source"

    override fun tapForNewTip(): String = "Tocca per vedere un nuovo suggerimento"

    override fun noClips(): String = "Nessuna clip"

    override fun galleryPermissionRationale(): String = "Per salvare e condividere le immagini, Fenrotix richiede l'accesso alla tua galleria delle immagini. Consenti l'accesso nelle impostazioni della privacy del tuo telefono."

    override fun grantAccessViaSettings(): String = "Forniscici l'accesso attraverso il tasto Impostazioni."

    override fun shortMonthDatePattern(): String = "d MMM"

    override fun discardChanges(): String = "RIMUOVI MODIFICHE"

    override fun newBadge(): String = "Nuova"

    override fun noFavorites(): String = "Nessun preferito"

    override fun appLogoDescription(): String = "Logo di Post Party"

    override fun thankYou(): String = "Grazie!"

    override fun shareAction(): String = "Condividi"

    override fun deleteAccountWarning(): String = "Fenrotix usa il tuo account Epic. L'eliminazione dell'account eliminerà il tuo account Epic e tutti gli acquisti che hai effettuato con esso. Quest'azione eliminerà l'account che utilizzi per giocare a Fortnite e Rocket League."

    override fun done(): String = "FATTO"

    override fun appDisabled(): String = "Fenrotix è disabilitato"

    override fun reportCollected(): String = "Segnalazione raccolta"

    override fun trimRangeAccessibilityHint(): String = "Tocca due volte e tieni premuto, quindi scorri a destra o sinistra per modificare la sezione ritagliata"

    override fun shareClipTip(): String = "Puoi condividere facilmente una clip toccando l'icona in basso a sinistra nell'anteprima."

    override fun rocketLeague(): String = "Rocket League"

    override fun takeScreenshot(): String = "Scatta lo screenshot"

    override fun close(): String = "chiudi"

    override fun disconnectButton(): String = "DISCONNETTI"

    override fun photos(): String = "Foto"

    override fun discardAndExit(): String = "RIMUOVI ED ESCI"

    override fun forceUpdateMessage(): String = "Si sono verificati degli aggiornamenti obbligatori. Devi aggiornare l'app e riavviare"

    override fun clipAnytimeTip(): String = "Puoi realizzare clip in ogni momento mentre giochi!"

    override fun clipADayTip(): String = "Una clip al giorno toglie il medico di torno."

    override fun email(): String = "E-mail"

    override fun suggestImprovementDescription(): String = "Nuove idee o miglioramenti desiderati per questa app"

    override fun unableToLoadClips(): String = "Impossibile caricare le clip"

    override fun preparationFailed(): String = "Preparazione non riuscita"

    override fun tipHeader(): String = "SUGGERIMENTO PER FENROTIX"

    override fun needHelp(): String = "Hai bisogno di aiuto?"

    override fun typeYourMessage(): String = "Digita il tuo messaggio"

    override fun gameClips(): String = "Clip di gioco"

    override fun somethingWentWrong(): String = "Qualcosa è andato storto"

    override fun trimStartSwipeHint(): String = "Scorri verso l'alto o il basso per modificare il punto d'inizio"

    override fun reportBugButton(): String = "SEGNALA BUG"

    override fun again(): String = "Ancora"

    override fun selectedClipsIndex(clipIndex: String): String = "clip selezionate $clipIndex"

    override fun trimEndHandleDescription(): String = "Cursore per la fine del taglio della clip"

    override fun ok(): String = "OK"

    /**
     * Apostrophes such as l' sit inside double-quoted Kotlin strings and need no escaping.
     */
    override fun checkInternetConnection(): String = "Controlla la tua connessione a internet"

    override fun deleting(): String = "Eliminazione"

    override fun goal(): String = "Gol"

    override fun faq(): String = "Domande frequenti"

    override fun unlinkAccount(): String = "Disattiva connessione"

    override fun trimStartHandleDescription(): String = "Cursore per l'inizio del taglio della clip"

    override fun unmute(): String = "Ripristina l'audio"

    override fun notifyWhenClipReady(): String = "Inviami una notifica quando la clip è pronta"

    override fun removeReportConfirmation(): String = "Confermi di voler rimuovere la segnalazione?"

    override fun serviceUnavailableMessage(): String = "Fenrotix non è disponibile al momento. Torneremo presto."

    override fun updateTitle(): String = "Aggiornamento"

    override fun suggestImprovement(): String = "Suggerisci un miglioramento"

    override fun emptyFilterTitle(): String = "Filtro vuoto"

    override fun settingsTitle(): String = "Impostazioni"

    override fun logOut(): String = "Disconnetti"

    override fun appearance(): String = "Aspetto"

    override fun fortnite(): String = "Fortnite"

    override fun discardChangesConfirmation(): String = "Vuoi davvero rimuovere le modifiche e tornare all'anteprima?"

    override fun tutorial(): String = "TUTORIAL"

    override fun noClipsMessage(): String = "Crea le clip in gioco e appariranno qui"

    /**
     * The 2 and 5 are literal text, not parameters.
     */
    override fun highlightsClipRange(): String = "Clip nei Momenti salienti: da 2 a 5"

    override fun videoFileSize(fileSize: String): String = "Video · $fileSize"

    override fun retry(): String = "Riprova"

    override fun clipOptions(): String = "Opzioni della clip"

    override fun cancelEditButton(): String = "ANNULLA"

    override fun bugDetailsHint(): String = "Aggiungi quanti più dettagli possibili. Cosa ti aspettavi e cos'è successo invece?"

    override fun unseenFilterDisabled(unseenCount: String): String = "Filtra clip per $unseenCount non viste disattivato"

    override fun reportBugDescription(): String = "Qualcosa nell'app non funziona correttamente o come previsto"

    override fun ageVerification(): String = "Verifica dell'età"

    override fun confirmDeleteButton(): String = "ELIMINA"

    override fun deleteLabel(): String = "Elimina"

    override fun logOutConfirmation(): String = "Vuoi davvero disconnetterti?"

    override fun showFilters(): String = "Mostra filtri"

    /**
     * One space separates number and unit: "512" gives "512 KB". bytesLabel, megabytesLabel and
     * gigabytesLabel follow the same rule.
     */
    override fun kilobytesLabel(kilobytes: String): String = "$kilobytes KB"

    override fun invalidEmail(): String = "Indirizzo e-mail non valido"

    override fun loadingClip(): String = "Caricamento della clip"

    override fun discardSelectionConfirmation(): String = "Vuoi davvero rimuovere la selezione e tornare all'anteprima?"

    override fun unlinkAccountTitle(): String = "Disattiva connessione"

    override fun plusSign(): String = "+"

    override fun yes(): String = "SÌ"

    override fun logOutTitle(): String = "Disconnetti"

    override fun closeButton(): String = "CHIUDI"

    /**
     * Fixed text. It never includes the real count, whatever that count is.
     */
    override fun overflowBadge(): String = "9+"

    override fun accountLinked(): String = "Account connesso"

    override fun trimStartAccessibilityHint(): String = "Tocca due volte e tieni premuto, quindi scorri a destra o sinistra per modificare il punto d'inizio"

    /**
     * Single-clip form of the plural confirmation. It keeps the same \n line break.
     */
    override fun deleteClipConfirmation(): String = "Vuoi davvero eliminare questa clip?\nL'eliminazione è irreversibile"

    override fun editSaved(): String = "Modifica salvata"

    override fun saveToDeviceFailed(): String = "Salvataggio su dispositivo non riuscito"

    override fun logOutButton(): String = "DISCONNETTI"

    override fun openClipHint(): String = "Seleziona per aprire e riprodurre la clip"

    override fun discardSelection(): String = "Rimuovi selezione"

    override fun receiveClipsAccountHint(): String = "Per ricevere le clip di gioco assicurati di aver effettuato l'accesso con lo stesso account con cui giochi a Fortnite o Rocket\u00a0League."

    override fun unlinkWarning(): String = "Disconnettendoti da Fenrotix non potrai più registrare clip in gioco e perderai l'accesso all'app. Le tue clip verranno eliminate. Effettuare nuovamente l'accesso riattiverà la connessione."

    override fun collection(): String = "Raccolta"

    override fun clipsSortingTip(): String = "Le clip sono ordinate per data e quelle più recenti si troveranno in alto."

    /**
     * E.g. start "3", end "8" gives "Da 3 secondi a 8 secondi".
     */
    override fun trimRangeDescription(start: String, end: String): String = "Da $start secondi a $end secondi"

    override fun tutorialButton(): String = "TUTORIAL"

    override fun notEnoughContent(): String = "Contenuto insufficiente"

    override fun keep(): String = "Mantieni"

    /**
     * E.g. "2" and "5" give "Annuncio 2 di 5". Both values are inserted as given.
     */
    override fun adPageIndicator(currentPage: String, totalPages: String): String = "Annuncio $currentPage di $totalPages"

    override fun clipsLoadFailed(): String = "Caricamento delle clip non riuscito"

    override fun closeAd(): String = "Chiudi questo annuncio"

    override fun save(): String = "SALVA"

    override fun highlightsMergeFailed(): String = "Impossibile combinare i Momenti salienti"

    override fun reportBug(): String = "Segnala un bug"

    override fun gigabytesLabel(gigabytes: String): String = "$gigabytes GB"

    override fun snapchat(): String = "Snapchat"

    override fun allClipsWatched(): String = "Hai guardato tutte le clip nella tua raccolta. Realizza altre clip mentre giochi!"

    /**
     * The same non-breaking space keeps the game name on one line inside this long paragraph.
     */
    override fun clippingPlatformsMessage(): String = "La funzionalità per la creazione delle clip è ora disponibile in Fortnite e Rocket\u00a0League. Gioca su PC o collega il tuo account PlayStation, Xbox o Nintendo a questo ID Epic per attivarla su queste piattaforme."

    override fun settingsLabel(): String = "Impostazioni"

    override fun megabytesLabel(megabytes: String): String = "$megabytes MB"

    override fun unlinkButton(): String = "DISCONNETTI"

    override fun continueButton(): String = "CONTINUA"

    override fun closeAction(): String = "CHIUDI"
}
