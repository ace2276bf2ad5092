/*
 * Supplies the Italian text for every member of LocalizedStrings, either as fixed literals or as
 * simple string templates that insert caller-supplied strings verbatim. No number formatting,
 * plural selection, escaping or validation happens here, so callers must pass values that are
 * already formatted. The object also holds two styleable attribute arrays for CoordinatorLayout
 * and two Compose helpers for saveable vertical scrolling. Nothing in it is mutable except the
 * contents of the two arrays, so members can be called in any order and from any thread. @JvmField
 * and @JvmStatic let Java code reach these members as static fields and methods instead of going
 * through INSTANCE.
 */
package app.localization

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

import com.instabug.all.R

/**
 * A Kotlin object, so one shared instance serves every caller. Each override takes no state into
 * account and depends only on its arguments, so two calls with the same arguments always give
 * equal strings.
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

    /**
     * rememberSaveable with ScrollState.Saver stores only the scroll offset in saved instance
     * state. The offset survives recomposition and activity or process recreation, and initial = 0
     * applies only the first time this call site composes. It has to be called from inside a
     * composable, like any remember function.
     */
    @JvmStatic
    @Composable
    fun rememberScrollState(): ScrollState =
        rememberSaveable(saver = ScrollState.Saver) { ScrollState(initial = 0) }

    /**
     * Returns a new Modifier chain with scrolling appended and leaves the passed modifier
     * unchanged. Pass a state that outlives recomposition, such as one from rememberScrollState,
     * because a ScrollState created fresh on each composition would put the content back at the
     * top every time.
     */
    @JvmStatic
    fun withVerticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    override fun swipeEndTimeHint(): String = "Scorri verso l'alto o il basso per modificare il punto di fine"

    override fun createClipToDismiss(): String = "Crea una clip per rimuovere questo messaggio"

    /**
     * The singular text is a separate fixed literal. This object never chooses between it and
     * formatClipsSelected; the caller has to pick the member that matches the count.
     */
    override fun oneClipSelected(): String = "1 clip selezionata…"

    override fun mute(): String = "Togli l'audio"

    /**
     * gameName is inserted exactly as given, so "X" yields "Filtra clip per X disattivato".
     * filterGameEnabled builds the matching enabled text, and only the last word differs between
     * the two.
     */
    override fun filterGameDisabled(gameName: String): String = "Filtra clip per ${gameName} disattivato"

    override fun delete(): String = "Elimina"

    /**
     * The seconds value is pasted in front of a fixed plural unit, so "5" gives "5 secondi". The
     * caller controls the number format, including the decimal separator.
     */
    override fun formatSeconds(seconds: String): String = "$seconds secondi"

    override fun addToDevice(): String = "Aggiungi al dispositivo"

    override fun conversations(): String = "Conversazioni"

    override fun clipPromoText(): String = "Realizza clip uniche mentre giochi e condividile con gli amici!"

    /**
     * Together with formatKilobytes, formatMegabytes and formatGigabytes, this forms a family that
     * only appends a unit. Choosing the unit and scaling the number are left to the caller; for
     * example, "12,5" passed to formatMegabytes gives "12,5 MB".
     */
    override fun formatBytes(bytes: String): String = "$bytes byte"

    override fun fenrotixLabel(): String = "Post Party"

    override fun hashtagPromptText(): String = "Inserisci il tag #fenrotix alle tue clip per una possibilità di vederle ricondivise dal nostro team!"

    override fun stickers(): String = "Adesivi"

    override fun send(): String = "Invia"

    override fun minimumCharactersHint(): String = "Inserisci almeno 2 caratteri"

    override fun share(): String = "Condividi"

    override fun clippingAvailable(): String = "È disponibile la creazione delle clip"

    override fun requiresLogin(): String = "Richiede l'accesso come utente"

    override fun favoriteClip(): String = "Aggiungi clip ai preferiti"

    /**
     * Appends a bare "s" with no space, so "30" gives "30s". Unlike formatSeconds, it adds no
     * Italian word.
     */
    override fun appendPluralS(seconds: String): String = "${seconds}s"

    override fun createHighlightReel(): String = "CREA MOMENTI SALIENTI"

    override fun accountOptions(): String = "Opzioni dell'account"

    override fun upToDate(): String = "Più recenti"

    override fun contactSupportHint(): String = "Tocca qui per contattare l'assistenza"

    override fun igStories(): String = "IG Stories"

    override fun selectClips(): String = "seleziona clip"

    override fun bugFollowUpText(): String = "Analizzeremo il bug o il problema riscontrato. Per ricevere ulteriore supporto, visita l'assistenza giocatori nelle impostazioni."

    override fun unfavoriteClip(): String = "Rimuovi clip dai preferiti"

    override fun swipeTrimRegion(): String = "Scorri verso l'alto o il basso per modificare la sezione ritagliata"

    override fun deleteSticker(): String = "Elimina adesivo"

    override fun oneNewClip(): String = "1 nuova clip"

    override fun selectFromGallery(): String = "Seleziona il file dalla galleria"

    override fun cancel(): String = "Annulla"

    /**
     * A date pattern string, not display text. d is the day without padding, MMM the abbreviated
     * month and yyyy the four-digit year. The month names come from the Locale given to whatever
     * formatter uses the pattern, not from this object.
     */
    override fun shortDateWithYearFormat(): String = "d MMM yyyy"

    override fun fenrotixTeam(): String = "Il team di Fenrotix"

    override fun instagram(): String = "Instagram"

    override fun ageQuestion(): String = "Hai 14 anni o più?"

    override fun savedToDevice(): String = "Salvato nel dispositivo"

    override fun gameClipTitle(gameName: String): String = "Clip di $gameName"

    override fun notificationSettings(): String = "Impostazioni notifiche"

    override fun filterGameEnabled(gameName: String): String = "Filtra clip per ${gameName} attivato"

    override fun createClipsRocketLeague(): String = "Crea clip su Rocket League da aggiungere a questo filtro."

    /**
     * The spoken form of a resolution, where "1920" and "1080" give "1920 per 1080". The compact
     * form with "x" comes from resolution.
     */
    override fun resolutionDescription(width: String, height: String): String = "$width per $height"

    override fun discardReport(): String = "Rimuovi segnalazione"

    override fun selectContent(): String = "Seleziona contenuto"

    override fun epicAccountHint(): String = "Assicurati di aver effettuato l'accesso con lo stesso account Epic Games con cui giochi a Fortnite e Rocket League."

    override fun feedbackThanks(): String = "Abbiamo ricevuto il tuo feedback e ti ringraziamo per aver contribuito a migliorare l'app!"

    override fun deleteClip(): String = "Elimina clip"

    override fun enterEmail(): String = "Inserisci la tua e-mail"

    override fun shakeToReport(): String = "Scuoti in qualsiasi momento per segnalare un bug"

    override fun tapToSelect(): String = "Tocca il contenuto per selezionare"

    override fun deleteCaps(): String = "ELIMINA"

    override fun cancelButton(): String = "ANNULLA"

    /**
     * The version number is part of the literal and is not read at runtime.
     */
    override fun coreVersion(): String = "Versione della libreria di base: 1.1.1"

    override fun preparing(): String = "PREPARAZIONE…"

    override fun deleteEpicAccount(): String = "Elimina l'account Epic Games"

    override fun discard(): String = "Rimuovi"

    override fun victoryRoyale(): String = "Vittoria reale"

    override fun contactSupport(): String = "Contatta l'assistenza"

    override fun buildLabel(build: String): String = "Build $build"

    override fun signIn(): String = "ACCEDI"

    override fun doubleTapEndTimeHint(): String = "Tocca due volte e tieni premuto, quindi scorri a destra o sinistra per modificare il punto di fine"

    override fun saveToDeviceAction(): String = "SALVA SUL DISPOSITIVO"

    override fun edit(): String = "MODIFICA"

    /**
     * The embedded \n splits the prompt into two lines in text views that honour line breaks.
     * deleteClipPrompt uses the same layout for a single clip.
     */
    override fun deleteClipsPrompt(): String = "Vuoi davvero eliminare queste clip?\nL'eliminazione è irreversibile"

    override fun viewEula(): String = "Visualizza EULA"

    override fun fortniteEmpty(): String = "Fortnite vuoto"

    override fun accessDenied(): String = "Accesso negato"

    override fun noPhotosAccess(): String = "Non abbiamo accesso alle Foto"

    override fun howToCreateClips(): String = "COME CREARE CLIP"

    override fun clipUnavailable(): String = "Clip non disponibile"

    override fun highlightReel(): String = "Momenti salienti"

    override fun cancelCaps(): String = "ANNULLA"

    override fun watch(): String = "GUARDA"

    override fun createClipsFortnite(): String = "Crea clip su Fortnite da aggiungere a questo filtro."

    /**
     * MMMM is the full month name, so this and longDateWithYearFormat produce longer output than
     * the MMM patterns of shortDateFormat and shortDateWithYearFormat.
     */
    override fun longDateFormat(): String = "d MMMM"

    override fun agree(): String = "ACCETTO"

    override fun update(): String = "AGGIORNA"

    override fun noClipsInFilter(): String = "Non ci sono clip per questo filtro"

    override fun pressRecordWhenReady(): String = "Quando vuoi, premi per registrare"

    override fun longDateWithYearFormat(): String = "d MMMM yyyy"

    override fun startScreenRecording(): String = "Inizia la registrazione dello schermo"

    override fun favoritesFilterEnabled(): String = "Filtra clip per preferiti attivato"

    override fun oneClipProcessing(): String = "Elaborazione di 1 clip in corso…"

    /**
     * count goes in as given, so "3" gives "3 clip selezionate…". This template never changes its
     * noun for the count, and the singular case lives in oneClipSelected. The same split exists
     * between clipsProcessing and oneClipProcessing.
     */
    override fun formatClipsSelected(count: String): String = "$count clip selezionate…"

    override fun savingEdits(): String = "Salvataggio delle modifiche"

    override fun filterUnseenEnabled(unseenCount: String): String = "Filtra clip per $unseenCount non viste attivato"

    override fun deleteClipsDescription(count: String): String = "elimina $count clip"

    override fun settings(): String = "Impostazioni"

    /**
     * Joins exactly one space between the two arguments, so "a" and "b" give "a b". Neither
     * argument is trimmed.
     */
    override fun joinWithSpace(first: String, second: String): String = "$first $second"

    override fun invalidEmailPrompt(): String = "Inserisci un indirizzo e-mail valido"

    override fun collectingData(): String = "Raccolta dati…"

    override fun addStickers(): String = "Aggiungi adesivi"

    /**
     * delete, deleteAction and deleteLower return identical text, as do the cancel and settings
     * variants. Because each is a separate member, changing one of them leaves the others
     * unchanged.
     */
    override fun deleteAction(): String = "Elimina"

    override fun favoritesFilterDisabled(): String = "Filtra clip per preferiti disattivato"

    override fun back(): String = "Indietro"

    override fun deleteAccount(): String = "ELIMINA ACCOUNT"

    override fun fenrotixConsent(): String = "Utilizzando Fenrotix accetti di condividere le informazioni del tuo account con Epic Games. Questo permetterà l'attivazione della modalità clip e servirà anche per effettuare analisi. Puoi scollegarti in qualsiasi momento."

    override fun trashHint(): String = "Elimina le clip aprendo l'anteprima e toccando il cestino."

    override fun deleteClipFailed(): String = "Eliminazione della clip non riuscita"

    override fun favoriteClipLabel(): String = "Aggiungi clip ai preferiti"

    override fun havingTrouble(): String = "Stai riscontrando problemi nel creare clip?"

    override fun cancelAction(): String = "Annulla"

    override fun tiktok(): String = "TikTok"

    override fun clipAvailable(): String = "Clip disponibile"

    override fun clipTrimRegion(): String = "Sezione tagliata della clip"

    override fun unfavoriteClipLabel(): String = "Rimuovi clip dai preferiti"

    override fun saveToDevice(): String = "Salva sul dispositivo"

    override fun improveExperience(): String = "Come possiamo migliorare la tua esperienza?"

    override fun fullWidthClips(): String = "Mostra le clip a larghezza intera in tutta l'app"

    override fun addAttachments(): String = "Aggiungi allegati"

    override fun clipsProcessing(clipsCount: String): String = "Elaborazione di $clipsCount clip in corso…"

    override fun continueEditing(): String = "CONTINUA A MODIFICARE"

    override fun disagree(): String = "NON ACCETTO"

    /**
     * The compact counterpart of resolutionDescription: "1920" and "1080" give "1920x1080", with
     * no spaces.
     */
    override fun resolution(width: String, height: String): String = "${width}x$height"

    override fun useFiltersHint(): String = "Usa i filtri per trovare le tue clip più facilmente!"

    override fun continueSelection(): String = "CONTINUA LA SELEZIONE"

    override fun shareLower(): String = "CONDIVIDI"

    override fun editLengthHint(): String = "Puoi modificare la lunghezza della clip accedendo al menu di modifica nell'anteprima di una clip e modificando la finestra temporale. Poi, tocca \"Salva\" per impostare la nuova lunghezza della clip."

    override fun favoriteHint(): String = "Tocca la stella sulle anteprime delle clip per aggiungerle ai preferiti"

    override fun changeDisplayMode(): String = "Cambia la modalità visualizzazione della clip"

    override fun play(): String = "Gioca"

    override fun cancelHighlight(): String = "ANNULLA"

    override fun cancelLabel(): String = "Annulla"

    /**
     * date and time follow the fixed prefix, separated by one space. Both come in already
     * formatted, for example with the date patterns above and a time formatter chosen by the
     * caller.
     */
    override fun clipCreatedOn(date: String, time: String): String = "Data di creazione della clip: $date $time"

    override fun legal(): String = "Note legali"

    override fun no(): String = "NO"

    override fun widescreenMode(): String = "Modalità widescreen"

    override fun openSettings(): String = "VAI ALLE IMPOSTAZIONI"

    override fun description(): String = "Descrizione"

    override fun rocketLeagueEmpty(): String = "Rocket League vuoto"

    override fun edited(): String = "Modificata"

    override fun clipsDelayHint(): String = "Potrebbero essere necessari alcuni minuti per ricevere le clip"

    override fun videoPlayerVersion(version: String): String = "Versione del lettore video: $version"

    override fun openSourceLicenses(): String = "Licenze open source"

    override fun newTipHint(): String = "Tocca per vedere un nuovo suggerimento"

    override fun noClips(): String = "Nessuna clip"

    override fun galleryAccessText(): String = "Per salvare e condividere le immagini, Fenrotix richiede l'accesso alla tua galleria delle immagini. Consenti l'accesso nelle impostazioni della privacy del tuo telefono."

    override fun allowPermissionRationale(): String = "Forniscici l'accesso attraverso il tasto Impostazioni."

    override fun shortDateFormat(): String = "d MMM"

    override fun discardChanges(): String = "RIMUOVI MODIFICHE"

    override fun newLabel(): String = "Nuova"

    override fun noFavorites(): String = "Nessun preferito"

    override fun fenrotixLogo(): String = "Logo di Post Party"

    override fun thankYou(): String = "Grazie!"

    override fun shareAction(): String = "Condividi"

    override fun deleteAccountWarning(): String = "Fenrotix usa il tuo account Epic. L'eliminazione dell'account eliminerà il tuo account Epic e tutti gli acquisti che hai effettuato con esso. Quest'azione eliminerà l'account che utilizzi per giocare a Fortnite e Rocket League."

    override fun done(): String = "FATTO"

    override fun fenrotixDisabled(): String = "Fenrotix è disabilitato"

    override fun reportCollected(): String = "Segnalazione raccolta"

    override fun doubleTapTrimHint(): String = "Tocca due volte e tieni premuto, quindi scorri a destra o sinistra per modificare la sezione ritagliata"

    override fun quickShareHint(): String = "Puoi condividere facilmente una clip toccando l'icona in basso a sinistra nell'anteprima."

    override fun rocketLeague(): String = "Rocket League"

    override fun takeScreenshot(): String = "Scatta lo screenshot"

    override fun close(): String = "chiudi"

    override fun disconnectCaps(): String = "DISCONNETTI"

    override fun photos(): String = "Foto"

    override fun discardAndExit(): String = "RIMUOVI ED ESCI"

    override fun mandatoryUpdate(): String = "Si sono verificati degli aggiornamenti obbligatori. Devi aggiornare l'app e riavviare"

    override fun clippingAnytime(): String = "Puoi realizzare clip in ogni momento mentre giochi!"

    override fun clipADayQuote(): String = "Una clip al giorno toglie il medico di torno."

    override fun email(): String = "E-mail"

    override fun improvementDescription(): String = "Nuove idee o miglioramenti desiderati per questa app"

    override fun unableToLoadClips(): String = "Impossibile caricare le clip"

    override fun preparationFailed(): String = "Preparazione non riuscita"

    override fun fenrotixTipHeader(): String = "SUGGERIMENTO PER FENROTIX"

    override fun needHelp(): String = "Hai bisogno di aiuto?"

    override fun typeMessage(): String = "Digita il tuo messaggio"

    override fun gameClip(): String = "Clip di gioco"

    override fun somethingWentWrong(): String = "Qualcosa è andato storto"

    override fun swipeStartTime(): String = "Scorri verso l'alto o il basso per modificare il punto d'inizio"

    override fun reportBugAction(): String = "SEGNALA BUG"

    override fun more(): String = "Ancora"

    /**
     * clipIndex is appended after the label, so "2" gives "clip selezionate 2".
     */
    override fun selectedClip(clipIndex: String): String = "clip selezionate $clipIndex"

    override fun trimEndHandle(): String = "Cursore per la fine del taglio della clip"

    override fun ok(): String = "OK"

    override fun checkConnection(): String = "Controlla la tua connessione a internet"

    override fun elimination(): String = "Eliminazione"

    override fun goal(): String = "Gol"

    override fun faq(): String = "Domande frequenti"

    override fun disableConnectionLabel(): String = "Disattiva connessione"

    override fun trimStartHandle(): String = "Cursore per l'inizio del taglio della clip"

    override fun unmute(): String = "Ripristina l'audio"

    override fun notifyClipReady(): String = "Inviami una notifica quando la clip è pronta"

    override fun discardReportPrompt(): String = "Confermi di voler rimuovere la segnalazione?"

    override fun fenrotixUnavailable(): String = "Fenrotix non è disponibile al momento. Torneremo presto."

    override fun upgrade(): String = "Aggiornamento"

    override fun suggestImprovement(): String = "Suggerisci un miglioramento"

    override fun filterEmpty(): String = "Filtro vuoto"

    override fun settingsTitle(): String = "Impostazioni"

    override fun logout(): String = "Disconnetti"

    override fun appearance(): String = "Aspetto"

    override fun fortnite(): String = "Fortnite"

    override fun discardEditsPrompt(): String = "Vuoi davvero rimuovere le modifiche e tornare all'anteprima?"

    override fun tutorial(): String = "TUTORIAL"

    override fun createClipsInGame(): String = "Crea le clip in gioco e appariranno qui"

    override fun highlightReelLimits(): String = "Clip nei Momenti salienti: da 2 a 5"

    /**
     * fileSize follows a middle-dot separator, so the output of formatMegabytes("4") gives "Video
     * · 4 MB" when passed in.
     */
    override fun videoFileSize(fileSize: String): String = "Video · $fileSize"

    override fun retry(): String = "Riprova"

    override fun clipOptions(): String = "Opzioni della clip"

    override fun cancelPrompt(): String = "ANNULLA"

    override fun reportDetailsHint(): String = "Aggiungi quanti più dettagli possibili. Cosa ti aspettavi e cos'è successo invece?"

    override fun filterUnseenDisabled(unseenCount: String): String = "Filtra clip per $unseenCount non viste disattivato"

    override fun bugDescription(): String = "Qualcosa nell'app non funziona correttamente o come previsto"

    override fun ageVerification(): String = "Verifica dell'età"

    override fun deleteConfirm(): String = "ELIMINA"

    override fun deleteLower(): String = "Elimina"

    override fun logoutPrompt(): String = "Vuoi davvero disconnetterti?"

    override fun showFiltering(): String = "Mostra filtri"

    override fun formatKilobytes(kilobytes: String): String = "$kilobytes KB"

    override fun invalidEmail(): String = "Indirizzo e-mail non valido"

    override fun loadingClip(): String = "Caricamento della clip"

    override fun discardSelectionPrompt(): String = "Vuoi davvero rimuovere la selezione e tornare all'anteprima?"

    override fun disableConnection(): String = "Disattiva connessione"

    override fun plusSign(): String = "+"

    override fun yes(): String = "SÌ"

    override fun disconnect(): String = "Disconnetti"

    override fun closeLower(): String = "CHIUDI"

    /**
     * A fixed badge literal. This object doesn't decide when a count is large enough to show it;
     * it only returns the text.
     */
    override fun ninePlus(): String = "9+"

    override fun connectedAccount(): String = "Account connesso"

    override fun doubleTapStartHint(): String = "Tocca due volte e tieni premuto, quindi scorri a destra o sinistra per modificare il punto d'inizio"

    override fun deleteClipPrompt(): String = "Vuoi davvero eliminare questa clip?\nL'eliminazione è irreversibile"

    override fun editSaved(): String = "Modifica salvata"

    override fun savedToDeviceFailed(): String = "Salvataggio su dispositivo non riuscito"

    override fun logoutConfirm(): String = "DISCONNETTI"

    override fun selectToPlay(): String = "Seleziona per aprire e riprodurre la clip"

    override fun discardSelection(): String = "Rimuovi selezione"

    override fun gameClipsSignInHint(): String = "Per ricevere le clip di gioco assicurati di aver effettuato l'accesso con lo stesso account con cui giochi a Fortnite o Rocket\u00a0League."

    override fun disconnectWarning(): String = "Disconnettendoti da Fenrotix non potrai più registrare clip in gioco e perderai l'accesso all'app. Le tue clip verranno eliminate. Effettuare nuovamente l'accesso riattiverà la connessione."

    override fun library(): String = "Raccolta"

    override fun clipsOrderHint(): String = "Le clip sono ordinate per data e quelle più recenti si troveranno in alto."

    /**
     * Both bounds are inserted verbatim, each followed by its own unit, so "2" and "5" give "Da 2
     * secondi a 5 secondi".
     */
    override fun secondsRange(start: String, end: String): String = "Da $start secondi a $end secondi"

    override fun tutorialLabel(): String = "TUTORIAL"

    override fun insufficientContent(): String = "Contenuto insufficiente"

    override fun stay(): String = "Mantieni"

    /**
     * Fills a fixed "page of pages" sentence, so "2" and "4" give "Annuncio 2 di 4". Nothing here
     * checks that currentPage lies within totalPages.
     */
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String = "Annuncio $currentPage di $totalPages"

    override fun clipsFailedToLoad(): String = "Caricamento delle clip non riuscito"

    override fun dismissAnnouncement(): String = "Chiudi questo annuncio"

    override fun save(): String = "SALVA"

    override fun cannotCombineHighlightReels(): String = "Impossibile combinare i Momenti salienti"

    override fun reportBugLabel(): String = "Segnala un bug"

    override fun formatGigabytes(gigabytes: String): String = "$gigabytes GB"

    override fun snapchat(): String = "Snapchat"

    override fun watchedAllClips(): String = "Hai guardato tutte le clip nella tua raccolta. Realizza altre clip mentre giochi!"

    override fun clippingNowAvailable(): String = "La funzionalità per la creazione delle clip è ora disponibile in Fortnite e Rocket\u00a0League. Gioca su PC o collega il tuo account PlayStation, Xbox o Nintendo a questo ID Epic per attivarla su queste piattaforme."

    override fun settingsLabel(): String = "Impostazioni"

    override fun formatMegabytes(megabytes: String): String = "$megabytes MB"

    override fun logoutAction(): String = "DISCONNETTI"

    override fun continueLabel(): String = "CONTINUA"

    /**
     * Returns the same uppercase literal as closeLower. As with the other uppercase entries, the
     * capitals are part of the stored text and are not applied by a view.
     */
    override fun dismiss(): String = "CHIUDI"
}
