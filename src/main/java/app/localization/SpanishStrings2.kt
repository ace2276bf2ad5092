/*
 * Supplies Spanish text for the app's strings interface, mostly as fixed literals or as templates
 * that splice caller-formatted strings into sentences, and also serves as the storage layer for
 * bug reports kept in a SQLite table named bugs_table. measure writes one report per row, storing
 * its state only as a Uri string and its attachments through AttachmentStore; loadAll reads every
 * row back and rebuilds the reports, so the two must agree on column names and encodings. remove,
 * deleteAllBugs and clear each open the database from DatabaseProvider and wrap one statement in a
 * transaction that a finally block always ends. migrate rebuilds session_table by copying it
 * through a temporary table. The companion object adds Compose helpers that choose a content alpha
 * from the theme and the current content color.
 */
package app.localization

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.cache.AttachmentStore
import app.migration.DatabaseMigration
import app.report2.ReportSource
import app.report3.Report
import app.report3.ReportState
import sql.SqlRunner
import com.instabug.library.model.State
import core.model.Attachment
import database.DatabaseProvider
import reporting.ErrorReporter as NonFatalReporter
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material.LocalContentColor
import common.AnalyticsControllerImpl as z_2
import events.IgnoredEvent
import events.IgnoredListener
import events.IgnoredStatus
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.luminance
import logging.InstabugLog
import androidx.compose.ui.graphics.drawscope.DrawScope
import org.json.JSONArray
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind as drawBehindElement
import java.util.concurrent.CopyOnWriteArrayList

class SpanishStrings2 : LocalizedStringsEs419, ReportSource, DatabaseMigration, IgnoredListener {

  companion object {
    /**
     * The class declares no instance fields, so PRIMARY and SECONDARY give the same answer to
     * every call and differ only in identity.
     */
    @JvmField val PRIMARY = SpanishStrings2()
    @JvmField val SECONDARY = SpanishStrings2()
    /**
     * Built once from its label string and shared through the companion, like CLOSED_EMPTY below.
     */
    @JvmField val REMOVED_TASK = z_2("REMOVED_TASK")
    @JvmField val CLOSED_EMPTY = z_2("CLOSED_EMPTY")

    // Uses the low-contrast alpha when the content color's luminance matches the theme's lightness.
    @JvmStatic
    @Composable
    fun contentAlpha(highContrastAlpha: Float, lowContrastAlpha: Float, composer: Composer): Float {
      // Every group started is ended before returning, so the composer's group nesting stays
      // balanced.
      composer.startReplaceableGroup(-1528360391)
      // Reading a composition local is only valid during composition, which is why the caller must
      // pass a live Composer.
      val contentColor = LocalContentColor.current
      // With a light theme, the low alpha is chosen for luminance at or below 0.5; otherwise for
      // luminance at or above 0.5. At exactly 0.5 both branches give the low alpha. Example: a
      // light theme and luminance 0.2 gives lowContrastAlpha.
      val alpha = if (if (MaterialTheme.colors.isLight) !(contentColor.luminance() > 0.5) else !(contentColor.luminance() < 0.5)) lowContrastAlpha else highContrastAlpha
      // Closes the group opened above before the value is returned, in the same order on every
      // path.
      composer.endReplaceableGroup()
      return alpha
    }

    /**
     * The Compose modifier is imported under another name, so this body calls the library function
     * rather than itself; removing the alias would make the extension recurse.
     */
    @JvmStatic
    fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = drawBehindElement(onDraw)

    /**
     * Both alphas passed on are 0.38, so the result is 0.38 whatever the theme or content color;
     * changed is not read here.
     */
    @JvmStatic
    @Composable
    fun disabledAlpha(composer: Composer, changed: Int): Float {
      // The nested contentAlpha call opens and closes its own group inside this one, so the groups
      // nest correctly.
      composer.startReplaceableGroup(621183615)
      val alpha = contentAlpha(0.38f, 0.38f, composer)
      composer.endReplaceableGroup()
      return alpha
    }

    /**
     * Example: with a light theme and content luminance 0.9 the low-contrast test fails and 1.0 is
     * returned; with luminance 0.1 it passes and 0.87 is returned.
     */
    @JvmStatic
    @Composable
    fun highAlpha(composer: Composer, changed: Int): Float {
      composer.startReplaceableGroup(629162431)
      val alpha = contentAlpha(1.0f, 0.87f, composer)
      composer.endReplaceableGroup()
      return alpha
    }
  }

  override fun gameFilterOff(gameName: String) = "Filtrar videos por $gameName: desactivado"
  /**
   * The non-breaking space keeps the number and its unit on one line when the text wraps; the same
   * character appears in the other count templates below.
   */
  override fun secondsLabel(seconds: String) = "$seconds\u00a0segundos"
  override fun bytesSize(size: String) = "$size bytes"
  override fun secondsShort(seconds: String) = "$seconds\u00a0s"
  override fun gameVideo(gameName: String) = "Video de $gameName"
  override fun gameFilterOn(gameName: String) = "Filtrar videos por $gameName: activado"
  /**
   * The spoken form of the dimensions; dimensions below gives the compact form, for example
   * "1920x1080" for width 1920 and height 1080.
   */
  override fun dimensionsSpoken(width: String, height: String) = "$width por $height"

  /**
   * Copies the 18 listed columns into session_table_temp, drops the old table and renames the copy
   * into its place. The INSERT must run before the DROP, or the rows are lost. Columns of the old
   * table that are not listed are not carried over, and the SELECT fails if the old table lacks
   * any listed column.
   */
  override fun migrate(database: SQLiteDatabase) {
    SqlRunner.execute(
      database,
      "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )",
      "INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table",
      "DROP TABLE IF EXISTS session_table",
      "ALTER TABLE session_table_temp RENAME TO session_table"
    )
  }

  override fun buildVersion(build: String) = "Versión $build"
  /**
   * The noun is always plural; the one-item case has its own string in oneVideoSelected, so
   * callers must pick between the two.
   */
  override fun selectedVideosLabel(count: String) = "$count\u00a0videos seleccionados\u2026"
  override fun unseenFilterOn(unseenCount: String) = "Filtrar videos por $unseenCount sin ver: activado"
  override fun deleteVideosLabel(count: String) = "eliminar $count\u00a0videos"
  override fun joinWithSpace(first: String, second: String) = "$first $second"
  /**
   * Plural form only; processingOneVideo covers a count of one.
   */
  override fun processingVideos(clipsCount: String) = "Procesando $clipsCount\u00a0videos\u2026"
  override fun dimensions(width: String, height: String) = "${width}x$height"

  /**
   * Removes the rows of bugs_table but keeps the table, unlike clear, which drops it. No where
   * clause is passed, so the delete is not limited to particular ids.
   */
  fun deleteAllBugs() {
    val database = DatabaseProvider.getInstance().openDatabase()
    database.beginTransaction()
    try {
      database.delete(null, "bugs_table", null)
      // Reached only if the delete returns normally; the finally block ends the transaction on
      // both paths.
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
      synchronized(database) {}
    }
  }

  override fun videoCreatedAt(date: String, time: String) = "Video creado el $date a las $time"

  /**
   * Saves one report as a row of bugs_table and returns the value of database.insert, or -1
   * without touching the database when the report has no id. Optional fields are put only when
   * non-null, so their columns are simply absent from the values on insert, and loadAll reads them
   * back as null.
   */
  override fun measure(report: Report): Long {
    if (report.id == null) {
      InstabugLog.error("IBG-BR", "Couldn't save the bug to DB because its ID is null")
      return -1L
    }
    val database = DatabaseProvider.getInstance().openDatabase()
    database.beginTransaction()
    val rowId = try {
      val values = ContentValues()
      values.put("id", report.id)
      values.put("message", report.message)
      // The enum constant's name is stored, and loadAll turns it back with ReportState.valueOf, so
      // renaming a constant makes older rows fail to load.
      values.put("bug_state", report.bugState.name)
      val temporaryServerToken = report.temporaryServerToken
      if (temporaryServerToken != null) {
        values.put("temporary_server_token", temporaryServerToken)
      }
      values.put("type", report.type)
      // Categories are stored as JSON text; loadAll parses this column with JSONArray.
      values.put("categories_list", report.categoriesJson().toString())
      val viewHierarchy = report.viewHierarchy
      if (viewHierarchy != null) {
        values.put("view_hierarchy", viewHierarchy)
      }
      val state = report.state
      if (state != null) {
        // Only the state's Uri is stored as text; loadAll rebuilds the state from it.
        val uri = state.V
        if (uri != null) {
          values.put("state", uri.toString())
        }
      }
      // The cast requires attachments() to return a CopyOnWriteArrayList, otherwise it throws
      // ClassCastException; reports built by loadAll meet this. Iterating that list walks a
      // snapshot, so changes made to it during the loop do not disturb the iteration.
      for (attachment in report.attachments() as CopyOnWriteArrayList<Attachment>) {
        // Each attachment is stored under the report's id; a result of -1 leaves the attachment's
        // existing id unchanged, while any other value is written back into the object.
        val attachmentId = AttachmentStore.insert(attachment, report.id)
        if (attachmentId != -1L) {
          attachment.id = attachmentId
        }
      }
      // The bug row is inserted only after every attachment has been handled, and the transaction
      // is marked successful only if this insert returns normally.
      val insertedId = database.insert("bugs_table", values)
      database.setTransactionSuccessful()
      insertedId
    } finally {
      database.endTransaction()
      synchronized(database) {}
    }
    return rowId
  }

  /**
   * Drops bugs_table entirely; until the table is created again, measure, remove and loadAll have
   * no table to work on. Use deleteAllBugs to empty it instead.
   */
  override fun clear() {
    val database = DatabaseProvider.getInstance().openDatabase()
    database.beginTransaction()
    try {
      database.execSQL("DROP TABLE IF EXISTS bugs_table")
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
      synchronized(database) {}
    }
  }

  override fun videoPlayerVersion(version: String) = "Versión de VideoPlayer: $version"

  /**
   * Deletes the row or rows whose id matches; an unknown id deletes nothing and raises no error.
   */
  override fun remove(id: String) {
    val database = DatabaseProvider.getInstance().openDatabase()
    // The id is bound to the "?" placeholder instead of being joined into the SQL text, so quotes
    // in it cannot change the statement.
    val whereArgs = arrayOf(id)
    database.beginTransaction()
    try {
      database.delete(whereArgs, "bugs_table", "id=? ")
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
      synchronized(database) {}
    }
  }

  /**
   * Rebuilds every stored report, or returns an empty list after logging when context is null;
   * context is not used in any other way. Any exception while reading a row ends the scan, and the
   * reports collected up to that point are still returned.
   */
  override fun loadAll(context: Context?): ArrayList<Report> {
    if (context != null) {
      val database = DatabaseProvider.getInstance().openDatabase()
      val reports = ArrayList<Report>()
      var cursor: Cursor? = null
      try {
        cursor = database.query("bugs_table", null, null, null)
        // moveToFirst is false for an empty table, so an empty list is returned.
        if (cursor != null && cursor.moveToFirst()) {
          do {
            val report = Report()
            report.id = cursor.getString(cursor.getColumnIndex("id"))
            report.message = cursor.getString(cursor.getColumnIndex("message"))
            // valueOf throws for a stored name that matches no constant; the outer catch then
            // stops the scan.
            report.bugState = ReportState.valueOf(cursor.getString(cursor.getColumnIndex("bug_state")))
            // This column is NULL for reports saved without a token, and the field then becomes
            // null.
            report.temporaryServerToken = cursor.getString(cursor.getColumnIndex("temporary_server_token"))
            report.type = cursor.getString(cursor.getColumnIndex("type"))
            val columnIndex = cursor.getColumnIndex("categories_list")
            // measure always writes this column, so rows it stored parse; text that is not a JSON
            // array throws JSONException and ends the scan through the outer catch.
            report.setCategories(JSONArray(cursor.getString(columnIndex)))
            report.viewHierarchy = cursor.getString(cursor.getColumnIndex("view_hierarchy"))
            // May be null when the saved report had no state Uri; it is passed on as read.
            val stateUri = cursor.getString(cursor.getColumnIndex("state"))
            try {
              AppStrings.loadBugState(report, State(), stateUri)
            } catch (e: OutOfMemoryError) {
              NonFatalReporter.report(0, "retrieving bug state throws OOM", e)
              InstabugLog.errorWithCause("IBG-BR", "Retrieving bug state throws an exception", e)
            } catch (e: Exception) {
              NonFatalReporter.report(0, "retrieving bug state throws OOM", e)
              InstabugLog.errorWithCause("IBG-BR", "Retrieving bug state throws an exception", e)
            }
            val id = report.id
            // Rows whose id column is NULL are skipped here and never reach the result or the
            // attachment lookup.
            if (id != null) {
              val attachments = AttachmentStore.retrieve(database, id)
              // Wrapped in a CopyOnWriteArrayList because measure casts attachments() to that
              // type.
              report.attachments = CopyOnWriteArrayList(attachments)
              reports.add(report)
            }
          } while (cursor.moveToNext())
        }
      } catch (e: Exception) {
        InstabugLog.errorWithCause("IBG-BR", "retrieve bug reports failed: ", e)
        NonFatalReporter.report(0, "retrieve bug reports failed: " + e.message, e)
      } finally {
        // The cursor is null here when the query itself threw, hence the safe call.
        cursor?.close()
        synchronized(database) {}
      }
      return reports
    }
    InstabugLog.error("IBG-BR", "Context is null while retrieving bugs from DB.")
    return ArrayList()
  }

  override fun clipSelected(clipIndex: String) = "se seleccionó el video $clipIndex"
  override fun videoFileSize(fileSize: String) = "Video:   $fileSize"
  override fun unseenFilterOff(unseenCount: String) = "Filtrar videos por $unseenCount sin ver: desactivado"
  override fun kilobytes(size: String) = "$size KB"
  /**
   * Example: start "3" and end "10" give "De 3 segundos a 10 segundos", each with a non-breaking
   * space before the unit.
   */
  override fun secondsRange(start: String, end: String) = "De $start\u00a0segundos a $end\u00a0segundos"
  /**
   * Example: currentPage "2" and totalPages "5" give "Anuncio 2 de 5".
   */
  override fun adPosition(currentPage: String, totalPages: String) = "Anuncio $currentPage de $totalPages"
  /**
   * Only appends the unit label; the caller formats the number, as with kilobytes and megabytes.
   */
  override fun gigabytes(size: String) = "$size GB"
  override fun megabytes(size: String) = "$size MB"

  override fun swipeToAdjustEnd() = "Desliza hacia arriba o abajo para ajustar el final del video"
  override fun createVideoToDismiss() = "Crea un video para desestimar este mensaje"
  /**
   * The count is written into the text; selectedVideosLabel covers other counts.
   */
  override fun oneVideoSelected() = "1\u00a0video seleccionado\u2026"
  override fun mute() = "Silenciar"
  override fun deleteAction() = "Eliminar"
  override fun saveToDeviceLabel() = "Guardar en el dispositivo"
  override fun conversations() = "Conversaciones"
  override fun captureMoments() = "¡Captura momentos únicos en video y compártelos con tus amigos!"
  override fun fenrotix() = "Post Party"
  override fun hashtagHint() = "¡Usa el hashtag #fenrotix en tus videos, y puede que nuestro equipo los comparta!"
  override fun stickers() = "Calcomanías"
  override fun submit() = "Enviar"
  override fun minTwoChars() = "Ingresa al menos 2\u00a0caracteres"
  override fun share() = "Compartir"
  override fun videoCreationAvailable() = "Creación de videos disponible"
  override fun signInRequired() = "Necesitas iniciar sesión con tu usuario"
  override fun addToFavorites() = "Agregar a favoritos"
  override fun createFeaturedVideo() = "CREAR VIDEO DESTACADO"
  override fun accountOptions() = "Opciones de la cuenta"
  override fun updated() = "Actualizado"
  override fun tapToContactSupport() = "Toca aquí para comunicarte con soporte"
  override fun instagramStories() = "Historias de IG"
  override fun selectVideos() = "seleccionar videos"
  override fun bugReviewNotice() = "Revisaremos este error o problema. Si necesitas más ayuda, visita la sección de soporte en Ajustes."
  override fun removeFromFavorites() = "Quitar video de favoritos"
  override fun swipeTrimSegment() = "Desliza hacia arriba o abajo para ajustar el segmento recortado"
  override fun deleteStickers() = "Eliminar stickers"
  override fun oneNewVideo() = "1\u00a0video nuevo"
  override fun pickGalleryFile() = "Seleccionar archivo de la galería"
  override fun cancelLabel() = "Cancelar"
  /**
   * Pattern letters follow the usual Java date-format convention: d is the day of the month
   * without padding, MMM the abbreviated month name and yyyy the year.
   */
  override fun shortDateWithYearPattern() = "d MMM yyyy"
  override fun fenrotixTeam() = "El equipo de Fenrotix"
  override fun instagram() = "Instagram"
  override fun ageQuestion() = "¿Tienes 14 años o más?"
  override fun savedToDevice() = "Se guardó en el dispositivo"
  override fun notificationSettings() = "Ajustes de notificaciones"
  override fun rocketLeagueHint() = "Crea videos en Rocket\u00a0League para agregarlos a este filtro."
  override fun discardReport() = "Descartar informe"
  override fun selectContent() = "Seleccionar contenido"
  override fun sameAccountLoginHint() = "Asegúrate de iniciar sesión con la misma cuenta de Acme\u00a0Interactive que usas para jugar Fortnite o Rocket\u00a0League."
  override fun feedbackReceived() = "Recibimos tus comentarios. ¡Gracias por ayudarnos a mejorar la aplicación!"
  override fun deleteVideo() = "Eliminar video"
  override fun enterEmail() = "Ingresa tu correo electrónico"
  override fun shakeToReport() = "Agita el dispositivo para informar sobre un error en cualquier momento"
  override fun tapVideoToSelect() = "Toca un video para seleccionarlo"
  override fun deleteUpper() = "ELIMINAR"
  override fun cancelCaps() = "CANCELAR"
  override fun libraryVersion() = "Versión básica de la biblioteca: 1.1.1"
  override fun preparing() = "PREPARANDO\u2026"
  override fun deleteGameAccount() = "Eliminar cuenta de Acme Interactive"
  override fun discardAction() = "Descartar"
  override fun battleVictory() = "Victoria campal"
  override fun contactSupportTitle() = "Comunicarse con soporte"
  override fun signInCaps() = "INICIAR SESIÓN"
  override fun holdToAdjustEnd() = "Mantén presionado luego de tocar dos veces y desliza a la izquierda o a la derecha para modificar el tiempo de finalización"
  override fun saveToDeviceCaps() = "GUARDAR EN EL DISPOSITIVO"
  override fun edit() = "EDITAR"
  /**
   * The embedded newline splits the message into two lines wherever it is shown.
   */
  override fun confirmDeleteVideos() = "¿Deseas eliminar estos videos?\nNo es posible revertir esta acción."
  override fun viewEula() = "Consulta el CLUF"
  override fun noFortniteVideos() = "No hay videos de Fortnite"
  override fun accessDenied() = "Acceso denegado"
  override fun noPhotosAccess() = "No tenemos acceso a Fotos"
  override fun howToCreateVideos() = "CÓMO CREAR VIDEOS"
  override fun videoUnavailable() = "Video no disponible"
  override fun featuredVideo() = "Video destacado"
  /**
   * cancelCaps, cancelCaps2, cancelCaps3 and cancelCaps4 return equal text but are separate
   * overrides, so changing one leaves the others as they are.
   */
  override fun cancelCaps2() = "CANCELAR"
  override fun viewCaps() = "VER"
  override fun createForFortnite() = "Crea videos en Fortnite para agregarlos a este filtro."
  /**
   * MMMM gives the full month name, unlike the MMM of the short patterns.
   */
  override fun longDatePattern() = "d MMMM"
  override fun acceptCaps() = "ACEPTAR"
  override fun updateCaps() = "ACTUALIZAR"
  override fun noFilteredVideos() = "No hay videos en este filtro"
  override fun pressRecordWhenReady() = "Presiona el botón de grabación cuando esté todo listo"
  /**
   * The full-month form with a year; shortDateWithYearPattern uses the abbreviated month.
   */
  override fun longDateWithYearPattern() = "d MMMM yyyy"
  override fun recordScreen() = "Grabar pantalla"
  override fun favoritesFilterOn() = "Filtrar videos por Favoritos: activado"
  /**
   * Singular counterpart of processingVideos.
   */
  override fun processingOneVideo() = "Procesando 1\u00a0video\u2026"
  override fun savingChanges() = "Guardando cambios"
  override fun settings() = "Ajustes"
  override fun invalidEmailPrompt() = "Ingresa un correo electrónico válido"
  override fun collectingData() = "Recopilando datos\u2026"
  override fun addStickers() = "Agregar stickers"
  override fun deleteLabel() = "Eliminar"
  override fun favoritesFilterOff() = "Filtrar videos por Favoritos: desactivado"
  override fun returnLabel() = "Volver"
  override fun deleteAccountCaps() = "ELIMINAR CUENTA"
  override fun fenrotixAccountTerms() = "Al usar Fenrotix, aceptas compartir la información de tu cuenta con Acme\u00a0Interactive. Esto habilita el funcionamiento de los videos y también sirve para analizar datos. Te puedes desconectar en cualquier momento."
  override fun deleteVideosTip() = "Para eliminar videos, toca el bote de basura en la vista previa del video."
  override fun deleteVideoFailed() = "No se pudo eliminar el video"
  override fun addFavoriteLabel() = "Agregar a favoritos"
  override fun troubleCreatingVideos() = "¿Tienes problemas para crear videos?"
  override fun cancelAction() = "Cancelar"
  override fun tikTok() = "TikTok"
  override fun videoAvailable() = "Video disponible"
  override fun trimZoneLabel() = "Zona de recorte del video"
  override fun removeFavoriteLabel() = "Quitar video de favoritos"
  override fun saveToDeviceAction() = "Guardar en el dispositivo"
  override fun improveExperienceQuestion() = "¿Cómo podemos mejorar tu experiencia?"
  override fun fullWidthVideos() = "Muestra videos en ancho total a través de la app"
  override fun attachFiles() = "Adjuntar archivos"
  override fun keepEditing() = "SEGUIR EDITANDO"
  override fun declineCaps() = "NO ACEPTAR"
  override fun tipFilters() = "Usa filtros para encontrar tus videos con más facilidad."
  override fun continueSelection() = "CONTINUAR CON LA SELECCIÓN"
  override fun shareCaps() = "COMPARTIR"
  /**
   * The escaped quotes put literal double quotes around the word in the shown text.
   */
  override fun editDurationHint() = "Para editar la duración del video, ingresa al menú de edición en la vista previa del video y ajusta la franja de tiempo. Cuando termines, toca \"guardar\" para establecer la nueva duración del video."
  override fun favoriteTip() = "Toca la estrella en la vista previa del video para agregarlo como favorito"
  override fun changeViewMode() = "Cambiar el modo de visualización del video"
  override fun play() = "Reproducir"
  override fun cancelCaps3() = "CANCELAR"
  override fun cancel() = "Cancelar"
  override fun legal() = "Legal"
  override fun no() = "NO"
  override fun widescreenMode() = "Modo pantalla panorámica"
  override fun openSettingsCaps() = "ABRIR AJUSTES"
  override fun description() = "Descripción"
  override fun noRocketLeagueVideos() = "No hay videos de Rocket\u00a0League"
  override fun edited() = "Editado"
  override fun probablyWaiting() = "Quizás tengas que esperar varios minutos para recibir los videos"
  override fun openSourceLicenses() = "Licencias de código abierto"
  override fun tipTapToSee() = "Toca para ver un consejo nuevo"
  override fun noVideos() = "No hay videos"
  override fun galleryAccessRequired() = "Fenrotix requiere acceso a tu galería de imágenes para guardar y compartir imágenes. Permite el acceso en los ajustes de privacidad de tu teléfono."
  override fun galleryAccessNote() = "Danos acceso a través del botón Ajustes."
  /**
   * The short form without a year; shortDateWithYearPattern adds one.
   */
  override fun shortDatePattern() = "d MMM"
  override fun discardChangesCaps() = "DESCARTAR CAMBIOS"
  override fun newLabel() = "Nuevo"
  override fun noFavorites() = "No hay favoritos"
  override fun fenrotixLogo() = "Logo de Post Party"
  override fun thanks() = "¡Gracias!"
  override fun shareLower() = "Compartir"
  override fun deleteAccountWarning() = "Fenrotix usa tu cuenta de Acme. Si eliminas tu cuenta, se borrarán tu cuenta de Acme y las compras que hayas hecho con ella. Esto eliminará la cuenta que usas para jugar Fortnite y Rocket League."
  override fun doneCaps() = "LISTO"
  override fun fenrotixNotEnabled() = "Fenrotix no está habilitado"
  override fun reportReceived() = "Denuncia recibida"
  override fun holdToAdjustTrim() = "Mantén presionado luego de tocar dos veces y desliza a la izquierda o a la derecha para ajustar el segmento recortado"
  override fun quickShareTip() = "Puedes compartir un video al instante tocando el ícono en la parte inferior izquierda de la vista previa."
  override fun rocketLeague() = "Rocket League"
  override fun takeScreenshot() = "Hacer una captura de pantalla"
  override fun closeLower() = "cerrar"
  override fun logoutUpper() = "CERRAR SESIÓN"
  override fun photos() = "Fotos"
  override fun discardAndExit() = "DESCARTAR Y SALIR"
  override fun mandatoryUpdates() = "Se llevaron adelante actualizaciones obligatorias. Necesitas actualizar la aplicación y reiniciarla."
  override fun createInMatch() = "¡Puedes crear videos dentro de la partida en cualquier momento!"
  override fun dailyVideoQuote() = "Si ser feliz quieres, hacer un video diario debes."
  override fun emailLabel() = "Correo electrónico"
  override fun featureIdeas() = "Nuevas ideas o mejoras deseadas para esta app"
  override fun cannotLoadVideos() = "No se puede cargar videos"
  override fun couldNotPrepare() = "No se pudo preparar"
  override fun fenrotixTipHeader() = "CONSEJO DE FENROTIX"
  override fun needHelp() = "¿Necesitas ayuda?"
  override fun writeMessage() = "Escribe tu mensaje"
  override fun gameVideoTitle() = "Video del juego"
  override fun somethingWentWrong() = "Algo salió mal"
  override fun swipeToAdjustStart() = "Desliza hacia arriba o abajo para ajustar el inicio del video"
  override fun reportBugCaps() = "INFORMAR SOBRE UN ERROR"
  override fun more() = "Más"
  override fun trimEndControl() = "Control de fin del recorte de video"
  override fun accept() = "Aceptar"
  override fun checkInternet() = "Comprueba tu conexión a internet"
  override fun deletion() = "Eliminación"
  override fun goal() = "Gol"
  override fun faq() = "Preguntas frecuentes"
  override fun disableConnection() = "Desactivar conexión"
  override fun trimStartControl() = "Control de inicio del recorte de video"
  override fun unmute() = "Activar sonido"
  override fun notifyWhenReady() = "Notificarme cuando el video esté listo"
  override fun confirmDiscardReport() = "¿Confirmas que quieres descartar el informe?"
  override fun fenrotixUnavailable() = "Fenrotix no está disponible actualmente. Muy pronto estaremos de vuelta."
  override fun improvement() = "Mejora"
  override fun suggestImprovement() = "Sugerir una mejora"
  override fun emptyFilter() = "Filtro vacío"
  override fun settingsLabel() = "Ajustes"
  override fun disconnect() = "Desconectar"
  override fun appearance() = "Apariencia"
  override fun fortnite() = "Fortnite"
  override fun confirmRevertChanges() = "¿Quieres descartar los cambios y volver a la vista previa?"
  override fun tutorialCaps() = "TUTORIAL"
  override fun emptyLibraryTipText() = "Crea videos mientras juegas. Aparecerán aquí."
  /**
   * The range is text only; nothing here checks how many videos are chosen.
   */
  override fun featuredLimit() = "Videos en video destacado: 2-5"
  override fun retry() = "Reintentar"
  override fun videoOptions() = "Opciones del video"
  override fun cancelCaps4() = "CANCELAR"
  override fun bugDetailsHint() = "Agrega tantos detalles como puedas. ¿Qué esperabas que pasara y qué ocurrió en su lugar?"
  override fun appFailingHint() = "Algo está fallando en la app o no funciona como se espera"
  override fun ageVerification() = "Verificación de edad"
  override fun deleteCaps() = "ELIMINAR"
  override fun deleteShort() = "Eliminar"
  override fun logoutPrompt() = "¿Quieres cerrar la sesión?"
  override fun showFilters() = "Mostrar filtros"
  override fun emailNotValid() = "El correo electrónico no es válido"
  override fun loadingVideo() = "Cargando video"
  override fun discardSelectionConfirm() = "¿Quieres descartar la selección y volver a la biblioteca?"
  override fun disableConnectionAction() = "Desactivar conexión"
  override fun plus() = "+"
  override fun yes() = "SÍ"
  override fun logout() = "Cerrar sesión"
  override fun closeCaps() = "CERRAR"
  /**
   * Returned as is; no number is computed here.
   */
  override fun plusNine() = "+9"
  override fun accountLinked() = "Cuenta vinculada"
  override fun holdToAdjustStart() = "Mantén presionado luego de tocar dos veces y desliza a la izquierda o a la derecha para modificar el tiempo de inicio"
  override fun confirmDeleteVideo() = "¿Deseas eliminar este video?\nNo es posible revertir esta acción"
  override fun changesSaved() = "Se guardaron los cambios correctamente"

  /**
   * Events delivered to this listener are ignored; the method does nothing.
   */
  override fun onIgnoredEvent(event: IgnoredEvent) {}

  override fun saveFailed() = "No se pudo guardar en el dispositivo"

  /**
   * Status updates are ignored in the same way as events.
   */
  override fun onIgnoredStatus(status: IgnoredStatus) {}

  override fun logoutCaps() = "CERRAR SESIÓN"
  override fun selectVideoToOpen() = "Selecciona un video para abrirlo y reproducirlo"
  override fun discardSelectionCaps() = "DESCARTAR SELECCIÓN"
  /**
   * Uses the same non-breaking space inside the game name as the other game strings, so that name
   * is not split across lines.
   */
  override fun linkedGamesHint() = "Para recibir videos de juegos, asegúrate de iniciar sesión con la misma cuenta que usas para jugar Fortnite o Rocket\u00a0League."
  override fun disconnectWarning() = "Si desconectas Fenrotix, eliminarás tu habilidad de grabar videos en el juego y se cerrará tu sesión en la aplicación. Se borrarán tus videos. Si vuelves a iniciar sesión, se reactivará la conexión."
  override fun library() = "Biblioteca"
  override fun videosSortedByDate() = "Los videos se organizan por fecha. Los más nuevos aparecen en la parte superior."
  override fun tutorialLabel() = "TUTORIAL"
  override fun insufficientContent() = "Contenido insuficiente"
  override fun proceed() = "Seguir"
  override fun videosLoadFailed() = "No fue posible cargar los videos"
  override fun dismissAd() = "Descartar este anuncio"
  override fun saveCaps() = "GUARDAR"
  override fun cannotCombineFeatured() = "No se pueden combinar los videos destacados"
  override fun reportBug() = "Informar un error"
  override fun snapchat() = "Snapchat"
  override fun allVideosSeen() = "Ya viste todos los videos de tu biblioteca. ¡Crea más videos dentro del juego!"
  override fun videoCreationEnabledInfo() = "Ya puedes crear videos en Fortnite y Rocket\u00a0League. Juega en PC o vincula tu cuenta de PlayStation, Xbox o Nintendo a este ID de Acme para habilitar la creación de videos en estas plataformas."
  override fun settingsAction() = "Ajustes"
  override fun disconnectCaps() = "DESCONECTAR"
  override fun continueAction() = "CONTINUAR"
  /**
   * Like the other uppercase labels, the capitals are part of the literal, so no case change is
   * applied at display time.
   */
  override fun discardCaps() = "DESCARTAR"
}
