/*
 * Supplies the Spanish interface text as one singleton. Fixed strings are overridden properties,
 * and text with variable parts comes from formatting methods that splice caller-supplied strings
 * into Spanish templates. Those methods take every argument as an already formatted String and do
 * no number, plural or locale handling themselves. The object also offers a composable that builds
 * a checkbox palette from MaterialTheme colours, an extension that wraps a g_2 in an h_2, and two
 * interface members: one hands back a shared function value and one rethrows data-store corruption
 * errors. The object declares no mutable fields.
 */
package app.localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.datastore.core.CorruptionException
import androidx.compose.material.CheckboxColors
import androidx.compose.material.MaterialTheme
import p.g_2
import p.h_2
import androidx.compose.ui.graphics.Color
import androidx.compose.material.CheckboxDefaults

/**
 * Being an object, there is exactly one instance, and it serves at once as the LocalizedStringsEs
 * implementation and as the two other interface implementations it declares, so callers of any of
 * those types share the same values.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length", "ktlint:standard:no-multiple-empty-lines", "ktlint:standard:multiline-expression-wrapping")
object SpanishStrings : LocalizedStringsEs, ed.a_2.a_3, q3.a_2 {
    /**
     * A bare plus sign, so surrounding code can treat it like any other localized string even
     * though it needs no translation.
     */
    override val plus = "+"
    override val settingsTitle = "Ajustes"

    /**
     * Omitted colour parameters are read from MaterialTheme.colors each time the function is called,
     * so they follow the composition the caller is in. Passing a value replaces only that one
     * entry.
     */
    @JvmStatic
    @Composable
    fun defaultColors(
        textColor: Color = MaterialTheme.colors.secondary,
        softTextColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
        linkTextColor: Color = MaterialTheme.colors.surface,
        dangerTextColor: Color = MaterialTheme.colors.onSurface.copy(alpha = fadedAlpha()),
    ): CheckboxColors {
        // Derived after the parameter defaults are resolved, so a caller-supplied textColor also
        // changes this background. It keeps the RGB of textColor and replaces only its alpha with
        // whatever fadedAlpha() returns, and it has no parameter of its own, so callers cannot set
        // it directly.
        val dangerTextBackgroundColor = textColor.copy(alpha = fadedAlpha())
        // Every input is a remember key of CheckboxDefaults.colors, so the palette is rebuilt whenever any of them
        // changes. The derived background is keyed as well, so a different fadedAlpha() result
        // rebuilds it even when textColor stays the same.
        return CheckboxDefaults.colors(
            checkedColor = textColor,
            uncheckedColor = softTextColor,
            checkmarkColor = linkTextColor,
            disabledColor = dangerTextColor,
            disabledIndeterminateColor = dangerTextBackgroundColor,
        )
    }

    @JvmStatic
    fun g_2.wrap(): h_2 = h_2(this)

    /**
     * Returns the existing il.a_2.m rather than building a function here. The star projection
     * means callers cannot rely on the result type when they invoke it.
     */
    override fun a(): Function0<*> = il.a_2.m

    // Corrupted data is not recovered; the exception propagates to the caller.
    override fun b(e: CorruptionException): Any {
        // The declared Any result is never produced, because the body throws for every input. A
        // caller that expects a fallback value will instead see the same CorruptionException it
        // passed in.
        throw e
    }

    /**
     * Upper-case entries such as this are button captions. They are stored already capitalised
     * rather than upper-cased at run time, so Spanish accents such as the Ó in SESIÓN stay correct
     * whatever the device locale.
     */
    override val discardUpper = "DESCARTAR"
    override val continueUpper = "CONTINUAR"
    override val cancelUpper = "CANCELAR"
    override val selectVideos = "seleccionar vídeos"
    override val tapVideosToSelect = "Toca los vídeos para seleccionarlos."
    override val signOutUpper = "CERRAR SESIÓN"
    override val acceptUpper = "ACEPTAR"
    override val declineUpper = "NO ACEPTAR"
    override val continueEditing = "SEGUIR EDITANDO"
    override val deleteUpper = "ELIMINAR"
    override val deleteAccountUpper = "BORRAR CUENTA"
    override val disconnectUpper = "DESCONECTAR"
    override val reportBugUpper = "INFORMAR SOBRE UN ERROR"
    override val createStarMoment = "CREAR MOMENTO ESTELAR"
    override val viewUpper = "VER"
    override val eraseUpper = "BORRAR"
    override val signInUpper = "INICIAR SESIÓN"
    override val discardChangesUpper = "DESCARTAR CAMBIOS"
    override val howToCreateUpper = "CÓMO CREAR VÍDEOS"
    override val discardAndExit = "DESCARTAR Y SALIR"
    override val cancelShort = "Cancelar"
    override val discard = "Descartar"
    override val deleteShort = "Eliminar"
    override val tutorialUpper = "TUTORIAL"
    override val openSettingsUpper = "ABRIR AJUSTES"
    override val saveUpper = "GUARDAR"
    override val done = "LISTO"
    override val updateUpper = "ACTUALIZAR"
    override val closeUpper = "CERRAR"
    override val shareUpper = "COMPARTIR"
    override val accept = "Aceptar"
    override val accountOptions = "Opciones de la cuenta"
    override val terminationLabel = "termination"
    override val library = "Biblioteca"
    override val videosNotLoaded = "No se han cargado los vídeos"
    override val tapForNewTip = "Toca para ver un nuevo consejo"
    override val cropRegion = "Región de recorte de vídeo"
    override val trimStartAdjuster = "Ajustador de inicio de recorte de vídeo"
    override val trimEndAdjuster = "Ajustador de final de recorte de vídeo"
    override val videoUnavailable = "Vídeo no disponible"
    override val selectToOpen = "Selecciona para abrir y reproducir el vídeo"
    override val switchToPanoramicHint = "Cambiar el modo de visualización del vídeo"
    override val panoramicMode = "Modo de pantalla panorámica"
    override val legal = "Legal"
    override val signOut = "Cerrar sesión"
    override val epicTermsNotice = "Al usar Clipnest, aceptas compartir la información de tu cuenta con Epic\u00A0Games. Esto habilita el funcionamiento de los vídeos y también sirve para analizar datos. Puedes desconectarte en cualquier momento."
    override val galleryAccessNotice = "Clipnest necesita acceder a tu galería para guardar y compartir imágenes. Activa el acceso en los ajustes de privacidad de tu teléfono."
    override val confirmDiscardChanges = "¿Seguro que quieres descartar los cambios y volver a la vista previa?"
    override val doubleTapStartHint = "Toca dos veces y luego desliza hacia la izquierda o hacia la derecha para ajustar el tiempo de inicio"
    override val swipeStartHint = "Desliza hacia arriba o abajo para ajustar el inicio del vídeo"
    override val swipeEndHint = "Desliza hacia arriba o abajo para ajustar el final del vídeo"
    override val doubleTapEndHint = "Toca dos veces y luego desliza hacia la izquierda o hacia la derecha para ajustar el tiempo de fin"
    override val doubleTapSegmentHint = "Toca dos veces y luego desliza hacia la izquierda o hacia la derecha para ajustar el segmento recortado"
    override val swipeTrimSegmentHint = "Desliza hacia arriba o abajo para ajustar el segmento recortado"
    override val confirmDiscardReport = "¿Seguro que quieres descartar el informe?"
    override val library_version = "Versión básica de la biblioteca: 1.1.1"
    override val instagram = "Instagram"
    override val tiktok = "TikTok"
    override val snapchat = "Snapchat"
    override val saveToDevice = "Guardar en el dispositivo"
    override val photos = "Fotos"
    override val conversations = "Conversaciones"
    override val more = "Más"
    override val videoAvailable = "Vídeo disponible"
    override val quickShareHint = "Puedes compartir rápidamente un vídeo tocando el icono que hay en la esquina inferior izquierda de la vista previa."
    override val cannotCombineStarMoments = "No se pueden combinar los momentos estelares"
    override val starFavoritesHint = "Toca la estrella en la vista previa de los vídeos para añadirlos a favoritos."
    override val editDurationHint = "Puedes editar la duración del vídeo entrando en el menú de edición, dentro de la vista previa de los vídeos, y ajustando el tiempo. Cuando hayas acabado, toca Guardar para fijar la duración del nuevo vídeo."
    override val descriptionTextLabel = "Descripción"
    override val filtersHint = "Usa filtros para encontrar tus vídeos con más facilidad."
    override val selectVideosAction = "Seleccionar vídeos"
    override val filterEmpty = "Filtro (vacío)"
    override val fortniteEmpty = "Fortnite (vacío)"
    override val rocketLeagueEmpty = "Rocket\u00A0League (vacío)"
    override val masterfulVictory = "Victoria magistral"
    override val goal = "Gol"
    override val loadingVideo = "Cargando vídeo"
    override val errorDeletingVideo = "Error al eliminar el vídeo"
    override val shakeToReport = "Agita para informar sobre un error en cualquier momento"
    override val somethingNotWorking = "Hay algo en la aplicación que no funciona como debería"
    override val ageVerification = "Verificación de edad"
    override val videoCreationAvailable = "Creación de vídeos disponible"
    override val videoCreationAvailability = "La creación de vídeos ya está disponible en Fortnite y Rocket League. Juega en PC o vincula tu cuenta de PlayStation, Xbox o Nintendo a esta ID de Epic para habilitar la creación de vídeos en estas plataformas."
    override val changesSaved = "Se han guardado los cambios correctamente"
    override val changesNew = "Nuevo"
    override val changesEdited = "Editado"
    override val chooseGalleryFile = "Elegir archivo de la galería"
    override val attachFiles = "Adjuntar archivos"
    /**
     * The non-breaking space keeps the count and "caracteres" together. The number is fixed in the
     * text, so a different minimum length must be changed here as well as wherever it is checked.
     */
    override val typeFurther = "Introduce al menos 2\u00A0caracteres"
    override val contactSupport = "Contactar con asistencia"
    override val reportBug = "Informar sobre un error"
    override val accountConnected = "Cuenta conectada"
    override val unmute = "Dejar de silenciar"
    override val mute = "Silenciar"
    override val play = "Reproducir"
    override val loadingDelayHint = "Puede que los vídeos tarden varios minutos en cargarse."
    override val noVideos = "No hay vídeos"
    /**
     * Singular form of the selection label. The plural comes from formatSelectedCount, which
     * always writes "vídeos".
     */
    override val oneVideoSelected = "1\u00A0vídeo seleccionado…"
    override val oneNewVideo = "1\u00A0vídeo nuevo"
    /**
     * The \n splits the confirmation into two lines: the question, then the warning that the
     * action cannot be undone. The plural version in confirmDeleteVideos follows the same layout.
     */
    override val confirmDeleteVideo = "¿Seguro que quieres eliminar este vídeo?\nNo se puede revertir esta acción."
    override val deleteVideo = "Eliminar vídeo"
    override val favoritesFilterOn = "Filtrar vídeos por favoritos activado"
    override val favoritesFilterOff = "Filtrar vídeos por favoritos desactivado"
    override val commonError = "Algo ha fallado"
    override val retry = "Reintentar"
    override val feedbackText = "Danos todos los detalles que puedas. ¿Qué esperabas que pasara y qué pasó en realidad?"
    override val feedbackReceived = "Hemos recibido tus comentarios. ¡Gracias por ayudarnos a mejorar la aplicación!"
    override val sendFeedback = "Enviar"
    override val describeProblem = "Escribe tu mensaje"
    override val problemsCreating = "¿Tienes problemas al crear vídeos?"
    override val settings = "Ajustes"
    override val createAnytimeHint = "¡Puedes hacer vídeos en cualquier momento mientras juegas!"
    override val needHelp = "¿Necesitas ayuda?"
    override val notificationSettings = "Ajustes de notificaciones"
    override val shareLabel = "Compartir"
    override val deletion = "Eliminación"
    override val logoDescription = "Logotipo de Clipnest"
    override val thanks = "¡Gracias!"
    override val update = "Actualización"
    override val invalidEmail = "Correo electrónico no válido"
    override val enterValidEmail = "Introduce un correo electrónico válido"
    override val teamSignature = "El equipo de Clipnest"
    override val settingsLabel = "Ajustes"
    override val addStickers = "Añadir stickers"
    override val cancelLabel = "Cancelar"
    override val instagramStories = "Historias de IG"
    override val addToFavorites = "Añadir vídeo a favoritos"
    override val removeFromFavorites = "Eliminar vídeo de favoritos"
    override val share = "Compartir"
    override val addVideoToFavorites = "Añadir vídeo a favoritos"
    override val removeVideoFromFavorites = "Eliminar vídeo de favoritos"
    override val saveFailed = "No se ha podido guardar en el dispositivo"
    override val savedToDevice = "Guardado en el dispositivo"
    override val noPhotosAccess = "No tenemos acceso a Fotos"
    override val grantAccessViaSettings = "Concédenos acceso a través de Ajustes."
    override val deleteLabel = "Eliminar"
    override val saveToDeviceLabel = "Guardar en el dispositivo"
    override val cancelLabelShort = "Cancelar"
    override val email = "Correo electrónico"
    override val fortnite = "Fortnite"
    override val disconnectWarning = "Al desconectar Clipnest, no podrás crear vídeos en el juego y se cerrará tu sesión en la aplicación. Tus vídeos se eliminarán. Al volver a iniciar sesión, se reactivará la conexión."
    override val discardReport = "Descartar informe"
    override val reportReceived = "Informe recibido"
    override val noFavorites = "Sin favoritos"
    override val deleteEpicAccount = "Borrar cuenta de Epic Games"
    override val epicAccountDeletionNotice = "Clipnest usa tu cuenta de Epic. Si borras tu cuenta de Epic, tanto esta como cualquier compra que hayas hecho con ella se eliminarán. Esto borrará la cuenta que usas para jugar a Fortnite o Rocket\u00A0League."
    override val requiresLogin = "Requiere inicio de sesión"
    override val fortniteFilterHint = "Crea vídeos en Fortnite y aparecerán con este filtro."
    /**
     * The range 2-5 is part of the literal text, not computed, so it has to be kept in step by
     * hand with any limit enforced elsewhere.
     */
    override val starMomentVideosRange = "Vídeos en un momento estelar: 2-5"
    override val tutorialTitle = "TUTORIAL"
    override val createInGameHint = "Crea vídeos en el juego y aparecerán aquí"
    /**
     * A date pattern, not display text. Letters are pattern fields and the quoted 'de' is a
     * literal, so d 'de' MMMM prints the day number, the word de, then the full month name in the
     * formatter's locale.
     */
    override val dateFormatMonthDay = "d 'de' MMMM"
    override val allVideosWatched = "Has visto todos los vídeos de tu biblioteca. ¡Crea más vídeos mientras juegas!"
    override val gameVideo = "Vídeo de juego"
    override val enterEmail = "Introduce tu correo electrónico"
    override val removeSticker = "Eliminar sticker"
    override val videoOptions = "Opciones de vídeo"
    override val savingChanges = "Guardando cambios"
    override val preparing = "PREPARANDO…"
    override val collectingData = "Recopilando datos…"
    /**
     * The same as dateFormatMonthDay with a quoted 'de' and a four-digit year added.
     * dateFormatFullDate holds an identical pattern.
     */
    override val dateFormatLongYear = "d 'de' MMMM 'de' yyyy"
    override val improveQuestion = "¿Cómo podemos mejorar tu experiencia?"
    override val discardSelection = "Descartar selección"
    override val confirmDiscardSelection = "¿Seguro que quieres descartar la selección y volver a la biblioteca?"
    override val errorCancel = "CANCELAR"
    /**
     * The age threshold is written into the question, and the non-breaking space keeps 14 on one
     * line with "años".
     */
    override val ageQuestion = "¿Tienes 14\u00A0años o más?"
    override val preparationError = "Error en la preparación"
    override val rocketLeague = "Rocket\u00A0League"
    override val sameEpicAccountHint = "Asegúrate de conectarte con la misma cuenta de Epic Games que usas para jugar a Fortnite o Rocket\u00A0League."
    override val receiveGameVideosHint = "Para recibir vídeos del juego, asegúrate de iniciar sesión con la misma cuenta que usas para jugar a Fortnite o Rocket\u00A0League."
    override val updateRequired = "Hay actualizaciones obligatorias. Debes actualizar la aplicación y reiniciarla."
    override val unavailableNow = "Clipnest no está disponible en este momento. Volveremos en breve."
    override val videosLoadFailed = "No se han podido cargar los vídeos"
    /**
     * Yes and no are stored upper-case like the other dialog buttons, with the accent on SÍ kept.
     */
    override val yes = "SÍ"
    override val no = "NO"
    override val suggestImprovement = "Sugerir una mejora"
    override val fullWidthVideos = "Muestra los vídeos en toda su amplitud en la aplicación"
    override val disconnect = "Desconectar"
    override val confirmDeleteVideos = "¿Seguro que quieres eliminar estos vídeos?\nNo se puede revertir esta acción."
    override val cancelDialog = "CANCELAR"
    override val appearance = "Apariencia"
    override val appDisabled = "Clipnest está desactivado"
    override val interstitialCloseIconDescription = "cerrar"
    override val interstitialDiscardHint = "Descartar este anuncio"
    override val starMoments = "Momentos estelares"
    override val createVideoToDismissHint = "Crea un vídeo para eliminar este mensaje"
    override val recordMomentsHint = "Graba momentos inigualables mientras juegas y ¡compártelos con tus amigos!"
    override val appName = "Clipnest"
    override val hashtagHint = "¡Añade el hashtag #clipnest a tus vídeos y puede que nuestro equipo los comparta!"
    override val stickers = "Stickers"
    override val updated = "Actualizado"
    override val tapToContactSupport = "Toca aquí para contactar con el soporte técnico"
    override val reportFollowUp = "Vamos a investigar este error o problema. Si necesitas más ayuda, ponte en contacto con Asistencia al jugador en ajustes."
    override val rocketLeagueFilterHint = "Crea vídeos en Rocket\u00A0League y aparecerán con este filtro."
    override val saveToDeviceUpper = "GUARDAR EN DISPOSITIVO"
    override val editUpper = "EDITAR"
    override val viewEula = "Consultar el CLUF"
    override val accessDenied = "Acceso denegado"
    override val noVideosForFilter = "No hay vídeos con este filtro."
    override val tapRecordWhenReady = "Toca grabar cuando estés listo"
    override val dateFormatFullDate = "d 'de' MMMM 'de' yyyy"
    override val recordScreen = "Grabar pantalla"
    override val processingOneVideo = "Procesando 1\u00A0vídeo…"
    override val back = "Atrás"
    override val deleteVideosHint = "Elimina vídeos abriendo la vista previa y tocando el icono de la papelera."
    override val continueSelectionUpper = "CONTINUAR SELECCIÓN"
    override val openSourceLicenses = "Licencias de código abierto"
    /**
     * The same pattern as dateFormatMonthDay, so both give identical output for any date.
     */
    override val dateFormatDayMonth = "d 'de' MMMM"
    override val takeScreenshot = "Sacar captura de pantalla"
    override val dailyVideoQuote = "Si ser feliz quieres, hacer un vídeo diario debes."
    override val improvementIdeasHint = "Nuevas ideas o mejoras que te gustaría ver en la aplicación"
    override val tipTitle = "CONSEJO DE CLIPNEST"
    override val checkConnection = "Comprueba la conexión a internet"
    override val faq = "Preguntas frecuentes"
    override val disableConnection = "Desactivar conexión"
    override val notifyWhenAvailable = "Notificarme cuando el vídeo esté disponible"
    override val cancelButton = "CANCELAR"
    override val deleteAction = "Eliminar"
    override val confirmSignOut = "¿Seguro que quieres cerrar sesión?"
    override val showFilters = "Mostrar filtros"
    override val disableConnectionAction = "Desactivar conexión"
    /**
     * A fixed badge string. It holds no number to fill in, so callers show it as is instead of
     * formatting a count.
     */
    override val moreThanNine = "+9"
    override val signOutConfirmUpper = "CERRAR SESIÓN"
    override val sortedByDateHint = "Los vídeos están organizados por fecha. Los más recientes aparecerán arriba."
    override val notEnoughContent = "Contenido insuficiente"
    override val follow = "Seguir"

    /**
     * The argument is inserted unchanged after a fixed label. For example, "2.3" gives "Versión
     * del reproductor de vídeo: 2.3".
     */
    override fun formatPlayerVersion(appVersion: String): String {
        return "Versión del reproductor de vídeo: $appVersion"
    }

    /**
     * Only the word "Versión" and a space are added, so "1.4 (120)" becomes "Versión 1.4 (120)".
     */
    override fun formatBuildVersion(build: String): String {
        return "Versión $build"
    }

    /**
     * Used as an on/off pair with formatGameFilterOff: the game name goes in the middle and only
     * the last word differs. "X" gives "Filtrar vídeos por X activado".
     */
    override fun formatGameFilterOn(gameName: String): String {
        return "Filtrar vídeos por $gameName activado"
    }

    override fun formatGameFilterOff(gameName: String): String {
        return "Filtrar vídeos por $gameName desactivado"
    }

    /**
     * The count is inserted as text before "sin ver", so the caller must format it. "4" gives
     * "Filtrar vídeos por 4 sin ver activado".
     */
    override fun formatUnseenFilterOn(unseenCount: String): String {
        return "Filtrar vídeos por $unseenCount sin ver activado"
    }

    override fun formatUnseenFilterOff(unseenCount: String): String {
        return "Filtrar vídeos por $unseenCount sin ver desactivado"
    }

    /**
     * Plural wording only; the singular text is oneVideoSelected. "3" gives "3" plus a
     * non-breaking space plus "vídeos seleccionados…", which keeps the number and noun on one
     * line.
     */
    override fun formatSelectedCount(count: String): String {
        return "$count\u00A0vídeos seleccionados…"
    }

    /**
     * The index is placed after the noun, so "2" gives "seleccionado vídeo 2". Whether it counts
     * from zero or one is up to the caller.
     */
    override fun formatClipSelected(clipIndex: String): String {
        return "seleccionado vídeo $clipIndex"
    }

    /**
     * The size string is inserted unchanged after "Vídeo:". It is meant to be combined with one of
     * the unit formatters below, for example formatMegabytes("12") followed by this method, giving
     * "Vídeo: 12 MB".
     */
    override fun formatFileSize(fileSize: String): String {
        return "Vídeo: $fileSize"
    }

    /**
     * Plural counterpart of processingOneVideo. "5" gives "Procesando 5 vídeos…", with a
     * non-breaking space after the number.
     */
    override fun formatProcessingCount(clipsCount: String): String {
        return "Procesando $clipsCount\u00A0vídeos…"
    }

    /**
     * Unlike the other count strings, this one uses an ordinary space and starts lower case, so
     * "2" gives "eliminar 2 vídeos" and the line may break between number and noun.
     */
    override fun formatDeleteCount(count: String): String {
        return "eliminar $count vídeos"
    }

    /**
     * Plain concatenation with one ordinary space between the parts, so "a" and "b" give "a b". No
     * trimming is done, so any spaces already in the arguments are kept.
     */
    override fun joinWithSpace(first: String, second: String): String = "$first $second"

    /**
     * Date and time are inserted exactly as given, so the caller decides their formats, for
     * example using one of the date patterns above for the date part.
     */
    override fun formatCreatedAt(date: String, time: String): String = "Vídeo creado el $date a las $time"

    /**
     * No rounding or conversion: the text passed in is what is shown, followed by a non-breaking
     * space and "segundos".
     */
    override fun formatSeconds(seconds: String): String = "${seconds}\u00A0segundos"

    /**
     * Both ends carry the unit, so "5" and "10" give "De 5 segundos a 10 segundos", with each
     * number held to its unit by a non-breaking space.
     */
    override fun formatSecondsRange(min: String, max: String): String = "De $min\u00A0segundos a $max\u00A0segundos"

    /**
     * The abbreviated form of formatSeconds: "30" gives "30" plus a non-breaking space plus "s".
     */
    override fun formatSecondsShort(seconds: String): String = "${seconds}\u00A0s"

    /**
     * Only the unit label is appended, so the caller must already have divided the byte count down
     * to kilobytes. The megabyte, gigabyte and byte formatters below work the same way.
     */
    override fun formatKilobytes(kb: String): String = "${kb}\u00A0KB"

    override fun formatMegabytes(mb: String): String = "${mb}\u00A0MB"

    override fun formatGigabytes(gb: String): String = "${gb}\u00A0GB"

    override fun formatBytes(bytes: String): String = "${bytes}\u00A0bytes"

    /**
     * No spaces around the x, so "1920" and "1080" give "1920x1080". formatDimensionsBy gives the
     * spelled-out form of the same pair.
     */
    override fun formatDimensionsX(width: String, height: String): String = "${width}x$height"

    /**
     * Worded form of the dimensions. "1920" and "1080" give "1920 por 1080".
     */
    override fun formatDimensionsBy(width: String, height: String): String = "$width por $height"

    /**
     * The page numbers are inserted as given, so "2" and "5" give "Anuncio 2 de 5". Whether pages
     * count from one is the caller's choice.
     */
    override fun formatAdPage(currentPage: String, totalPages: String): String = "Anuncio $currentPage de $totalPages"

    /**
     * Builds a title such as "Vídeo de X" from the game name. The fixed gameVideo property gives
     * the generic "Vídeo de juego" when no name is available.
     */
    override fun gameVideoTitle(gameName: String): String = "Vídeo de $gameName"
}
