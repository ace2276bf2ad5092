/*
 * Supplies Turkish display text for the app's string interfaces and, separately, splits an FFmpeg
 * command line into arguments and runs it through FFmpegKit. Each string member returns either a
 * constant or a Turkish template with caller-supplied String arguments inserted as given, so
 * number and date rendering happen before these methods are called. The shared INSTANCE holds no
 * state. The companion's execute method keeps nothing between calls: it builds a session from its
 * own argument list and hands that session back to the caller.
 */
package app.localization

import android.view.View
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession as ParsedCommand
import ui.BaseStrings

/**
 * Turkish localization.
 */
class TurkishStrings : LocalizedStrings, BaseStrings {

    /**
     * Holds the shared instance and the command runner; neither touches instance state, so both
     * work without creating a TurkishStrings.
     */
    companion object {
        @JvmField
        val INSTANCE = TurkishStrings()

        /**
         * Splits a command line into arguments, honouring single and double quotes
         * (unless escaped with a backslash), and hands the resulting session to FFmpegKitConfig.
         */
        @JvmStatic
        fun execute(command: String): ParsedCommand {
            // Collects finished arguments in input order; each entry is one token with its
            // enclosing quote characters removed.
            val arguments = ArrayList<String>()
            // Accumulates the current token; after each flush it is replaced with a fresh builder
            // rather than cleared.
            var builder = StringBuilder()
            // At most one quote flag is true at a time, because a quote of one kind opens only
            // while the other kind is closed; inside one kind, the other kind is plain text.
            var inSingleQuotes = false
            var inDoubleQuotes = false
            // Walks the command one character at a time; for an empty command the loop does not
            // run and a session is built with an empty argument list.
            for (index in 0 until command.length) {
                // Only the single preceding character decides escaping, so any quote directly
                // after a backslash is literal, even if that backslash itself follows another
                // backslash.
                val previous: Char? = if (index > 0) command[index - 1] else null
                val current = command[index]
                // Only the space character separates arguments; tabs and newlines fall through to
                // the last branch and become part of the token.
                if (current == ' ') {
                    if (!inSingleQuotes && !inDoubleQuotes) {
                        // The length check keeps runs of spaces, and leading or trailing spaces,
                        // from producing empty arguments; it also means an empty quoted pair such
                        // as "" yields no argument at all.
                        if (builder.length > 0) {
                            arguments.add(builder.toString())
                            builder = StringBuilder()
                        }
                    } else {
                        builder.append(current)
                    }
                } else if (current == '\'' && (previous == null || previous != '\\')) {
                    if (inSingleQuotes) {
                        inSingleQuotes = false
                    } else if (inDoubleQuotes) {
                        builder.append(current)
                    } else {
                        inSingleQuotes = true
                    }
                } else if (current == '"' && (previous == null || previous != '\\')) {
                    if (inDoubleQuotes) {
                        inDoubleQuotes = false
                    } else if (inSingleQuotes) {
                        builder.append(current)
                    } else {
                        inDoubleQuotes = true
                    }
                } else {
                    // Every other character, including backslashes and escaped quotes, is copied
                    // unchanged; nothing strips the backslash.
                    builder.append(current)
                }
            }
            // Flushes the last token, since no trailing space triggers a flush for it. If a quote
            // was never closed, everything after it, spaces included, ends up in this final
            // argument.
            if (builder.length > 0) {
                arguments.add(builder.toString())
            }
            // Converts the list to the array form that the FFmpegSession constructor takes,
            // keeping token order.
            val argumentArray = arguments.toTypedArray()
            // Creating the session does not start it; the next line is what runs the command.
            val session = ParsedCommand(argumentArray)
            // FFmpegKitConfig.ffmpegExecute runs the session synchronously on the calling thread,
            // so execute blocks until FFmpeg finishes.
            FFmpegKitConfig.ffmpegExecute(session)
            // Returns the same session object, so the caller can read its return code, output and
            // state after the run.
            return session
        }
    }

    /**
     * Pairs with filterGameEnabled: the same sentence opening with the game name in the same
     * position, differing only in the closing phrase.
     */
    override fun filterGameDisabled(gameName: String): String =
        "Klipleri $gameName oyununa g\u00f6re filtreleme devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131"

    /**
     * formatSeconds("5") returns 5 saniye; the argument is inserted as given, so any rounding or
     * decimals come from the caller.
     */
    override fun formatSeconds(seconds: String): String = "$seconds saniye"

    /**
     * The Byte, KB, MB and GB formatters only append a unit, and none of them scales the number;
     * for example, formatMegabytes("12.5") gives 12.5 MB.
     */
    override fun formatBytes(size: String): String = "$size Byte"

    /**
     * appendPluralS("3") returns 3 sn, a shorter unit than formatSeconds produces for the same
     * input.
     */
    override fun appendPluralS(seconds: String): String = "$seconds sn"

    override fun gameClipTitle(gameName: String): String = "$gameName Klibi"

    override fun filterGameEnabled(gameName: String): String =
        "Klipleri $gameName oyununa g\u00f6re filtreleme etkinle\u015ftirildi"

    /**
     * resolutionDescription("1920", "1080") gives 1920 - 1080, while resolution below joins the
     * same inputs as 1920x1080.
     */
    override fun resolutionDescription(width: String, height: String): String = "$width - $height"

    override fun buildLabel(build: String): String = "S\u00fcr\u00fcm $build"

    /**
     * The count arrives as a String and is not checked, so a count of 1 would still use this
     * template; oneClipSelected returns the fixed one-item text.
     */
    override fun formatClipsSelected(count: String): String = "$count Klip Se\u00e7ildi\u2026"

    override fun filterUnseenEnabled(unseenCount: String): String =
        "Klipleri g\u00f6r\u00fclmemi\u015f $unseenCount klibe g\u00f6re filtreleme etkinle\u015ftirildi"

    override fun deleteClipsDescription(count: String): String = "$count klip sil"

    override fun joinWithSpace(first: String, second: String): String = "$first $second"

    /**
     * As with the selection text, clipsProcessing uses any count it is given, and
     * oneClipProcessing is the separate fixed one-item variant.
     */
    override fun clipsProcessing(clipsCount: String): String = "$clipsCount Klip \u0130\u015fleniyor\u2026"

    override fun resolution(width: String, height: String): String = "${width}x$height"

    override fun clipCreatedOn(date: String, time: String): String =
        "Klibin Olu\u015fturulma Tarihi ve Zaman\u0131: $date $time"

    /**
     * The version is a parameter here, whereas coreVersion returns a version number written into
     * its literal.
     */
    override fun videoPlayerVersion(version: String): String = "VideoPlayer Versiyonu: $version"

    override fun selectedClip(clipIndex: String): String = "$clipIndex klibi se\u00e7ildi"

    override fun videoFileSize(fileSize: String): String = "Video \u00b7 $fileSize"

    override fun filterUnseenDisabled(unseenCount: String): String =
        "Klipleri g\u00f6r\u00fclmemi\u015f $unseenCount klibe g\u00f6re filtreleme devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131"

    override fun formatKilobytes(size: String): String = "$size KB"

    /**
     * secondsRange("2", "7") yields 2 saniye ila 7 saniye, repeating the unit for both ends; the
     * order of start and end is not checked.
     */
    override fun secondsRange(start: String, end: String): String = "$start saniye ila $end saniye"

    /**
     * formatAnnouncementPage("2", "5") yields Duyuru 2 / 5; nothing checks that the current page
     * lies within the total.
     */
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String =
        "Duyuru $currentPage / $totalPages"

    override fun formatGigabytes(size: String): String = "$size GB"

    override fun formatMegabytes(size: String): String = "$size MB"

    override fun swipeEndTimeHint(): String =
        "Biti\u015f zaman\u0131n\u0131 ayarlamak i\u00e7in yukar\u0131 veya a\u015fa\u011f\u0131 kayd\u0131r"

    override fun createClipToDismiss(): String = "Bu mesaj\u0131 kapatmak i\u00e7in bir klip olu\u015ftur"

    /**
     * Fixed one-item variant of formatClipsSelected, with the count written into the literal.
     */
    override fun oneClipSelected(): String = "1 Klip Se\u00e7ildi\u2026"

    override fun mute(): String = "Sessize Al"

    override fun delete(): String = "Sil"

    override fun addToDevice(): String = "Cihaza Ekle"

    override fun conversations(): String = "Sohbetler"

    override fun clipPromoText(): String =
        "Oyundaki \u00f6zel anlar\u0131n kliplerini \u00e7ekerek arkada\u015flar\u0131nla payla\u015f!"

    override fun fenrotixLabel(): String = "Post Party"

    override fun hashtagPromptText(): String =
        "Kliplerinde #fenrotix etiketini kullanarak ekibimizin haz\u0131rlayaca\u011f\u0131 i\u00e7eriklerde yer alma \u015fans\u0131 yakala!"

    override fun stickers(): String = "\u00c7\u0131kartmalar"

    override fun send(): String = "G\u00f6nder"

    override fun minimumCharactersHint(): String = "L\u00fctfen en az 2 karakter gir"

    override fun share(): String = "Payla\u015f"

    override fun clippingAvailable(): String = "Klip \u00c7ekimi A\u00e7\u0131ld\u0131"

    override fun requiresLogin(): String = "Kullan\u0131c\u0131 giri\u015fi gerekiyor"

    override fun favoriteClip(): String = "Klibi favorilere ekle"

    override fun createHighlightReel(): String = "\u00d6NE \u00c7IKAN AN OLU\u015eTUR"

    override fun accountOptions(): String = "Hesap Se\u00e7enekleri"

    override fun upToDate(): String = "G\u00fcncel"

    override fun contactSupportHint(): String = "Destek ile ileti\u015fime ge\u00e7mek i\u00e7in buraya dokun"

    override fun igStories(): String = "Instagram Hik\u00e2yeleri"

    override fun selectClips(): String = "klipleri se\u00e7"

    override fun bugFollowUpText(): String =
        "Bu hatay\u0131 veya sorunu inceleyece\u011fiz. Daha fazla yard\u0131ma ihtiyac\u0131n varsa ayarlardan Oyuncu Deste\u011fi'ne git."

    override fun unfavoriteClip(): String = "Klibi favorilerden kald\u0131r"

    override fun swipeTrimRegion(): String =
        "K\u0131rp\u0131lan b\u00f6lgeyi ayarlamak i\u00e7in yukar\u0131 veya a\u015fa\u011f\u0131 kayd\u0131r"

    override fun deleteSticker(): String = "\u00c7\u0131kartmay\u0131 sil"

    override fun oneNewClip(): String = "1 yeni klip"

    override fun selectFromGallery(): String = "Galeriden dosya se\u00e7"

    override fun cancelAction(): String = "\u0130ptal Et"

    /**
     * Returns a date pattern, not display text. In Java date-pattern letters, d is the day of
     * month, MMMM the full month name and yyyy the year. longDateWithYearFormat returns the same
     * pattern.
     */
    override fun shortDateWithYearFormat(): String = "d MMMM yyyy"

    override fun fenrotixTeam(): String = "Fenrotix Ekibi"

    override fun instagram(): String = "Instagram"

    override fun ageQuestion(): String = "Ya\u015f\u0131n 14 veya \u00fcst\u00fc m\u00fc?"

    override fun savedToDevice(): String = "Cihaza Kaydedildi"

    override fun notificationSettings(): String = "Bildirim Ayarlar\u0131"

    override fun createClipsRocketLeague(): String =
        "Bu filtreye eklemek i\u00e7in Rocket League'de klip \u00e7ek."

    override fun discardReport(): String = "Rapordan vazge\u00e7"

    override fun selectContent(): String = "\u0130\u00e7erik Se\u00e7"

    override fun epicAccountHint(): String =
        "Fortnite veya Rocket League oynarken kulland\u0131\u011f\u0131n Epic Games hesab\u0131yla ba\u011fland\u0131\u011f\u0131ndan emin ol."

    override fun feedbackThanks(): String =
        "Geri bildirimini ald\u0131k, uygulamay\u0131 iyile\u015ftirmemize yard\u0131mc\u0131 oldu\u011fun i\u00e7in te\u015fekk\u00fcrler!"

    override fun deleteClip(): String = "Klibi sil"

    override fun enterEmail(): String = "E-posta adresini gir"

    override fun shakeToReport(): String = "Hatalar\u0131 istedi\u011fin zaman rapor etmek i\u00e7in cihaz\u0131 salla."

    override fun tapToSelect(): String = "Se\u00e7mek i\u00e7in i\u00e7eri\u011fe dokun"

    override fun deleteCaps(): String = "S\u0130L"

    override fun cancelCaps(): String = "\u0130PTAL"

    /**
     * The version number is a literal inside the text and is not read at runtime.
     */
    override fun coreVersion(): String = "Temel K\u00fct\u00fcphane Versiyonu: 1.1.1"

    override fun preparing(): String = "HAZIRLANIYOR\u2026"

    override fun deleteEpicAccount(): String = "Epic Games Hesab\u0131n\u0131 Sil"

    override fun discard(): String = "Vazge\u00e7"

    override fun victoryRoyale(): String = "Azmin Zaferi"

    override fun contactSupport(): String = "Destek ile \u0130leti\u015fime Ge\u00e7"

    override fun signIn(): String = "G\u0130R\u0130\u015e YAP"

    override fun doubleTapEndTimeHint(): String =
        "Biti\u015f zaman\u0131n\u0131 ayarlamak i\u00e7in iki kez dokunup bas\u0131l\u0131 tut ve ard\u0131ndan sola veya sa\u011fa kayd\u0131r"

    override fun saveToDeviceAction(): String = "C\u0130HAZA KAYDET"

    override fun edit(): String = "D\u00dcZENLE"

    /**
     * The embedded newline puts the second sentence on its own line; deleteClipPrompt uses the
     * same layout for a single clip.
     */
    override fun deleteClipsPrompt(): String =
        "Bu klipleri silmek istedi\u011finden emin misin?\nSilme i\u015flemi geri al\u0131namaz."

    override fun viewEula(): String = "SKLA'y\u0131 G\u00f6r\u00fcnt\u00fcle"

    override fun fortniteEmpty(): String = "Fortnite Bo\u015f"

    override fun accessDenied(): String = "Eri\u015fim Reddedildi"

    override fun noPhotosAccess(): String = "Foto\u011fraflar'a eri\u015femiyoruz."

    override fun howToCreateClips(): String = "NASIL KL\u0130P \u00c7EK\u0130L\u0130R?"

    override fun clipUnavailable(): String = "Klip Y\u00fcklenemiyor"

    override fun highlightReel(): String = "\u00d6ne \u00c7\u0131kan An"

    override fun cancelHighlight(): String = "\u0130PTAL"

    override fun watch(): String = "\u0130ZLE"

    override fun createClipsFortnite(): String = "Bu filtreye eklemek i\u00e7in Fortnite'ta klip \u00e7ek."

    /**
     * shortDateFormat and longDateFormat both return d MMMM, so switching between them changes no
     * output for this language.
     */
    override fun shortDateFormat(): String = "d MMMM"

    override fun agree(): String = "KABUL ET"

    override fun update(): String = "G\u00dcNCELLE"

    override fun noClipsInFilter(): String = "Bu filtrede herhangi bir klip yok."

    override fun pressRecordWhenReady(): String = "Haz\u0131r oldu\u011funda kay\u0131t d\u00fc\u011fmesine bas"

    /**
     * Identical to shortDateWithYearFormat, so both year-bearing formats render dates the same way
     * here.
     */
    override fun longDateWithYearFormat(): String = "d MMMM yyyy"

    override fun startScreenRecording(): String = "Ekran kayd\u0131n\u0131 ba\u015flat"

    override fun favoritesFilterEnabled(): String = "Klipleri Favorilere g\u00f6re filtreleme etkinle\u015ftirildi"

    override fun oneClipProcessing(): String = "1 Klip \u0130\u015fleniyor\u2026"

    override fun savingEdits(): String = "D\u00fczenlemeler Kaydediliyor"

    override fun settings(): String = "Ayarlar"

    override fun invalidEmailPrompt(): String = "L\u00fctfen ge\u00e7erli bir e-posta adresi gir"

    override fun collectingData(): String = "Veri toplan\u0131yor\u2026"

    override fun addStickers(): String = "\u00c7\u0131kartma ekle"

    override fun deleteLower(): String = "Sil"

    override fun favoritesFilterDisabled(): String =
        "Klipleri Favorilere g\u00f6re filtreleme devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131"

    override fun back(): String = "Geri"

    override fun deleteAccount(): String = "HESABI S\u0130L"

    override fun fenrotixConsent(): String =
        "Fenrotix'yi kullanarak hesap bilgilerini Epic Games ile payla\u015fmay\u0131 kabul etmi\u015f say\u0131l\u0131yorsun. Bu bilgiler, kliplerin \u00e7al\u0131\u015fmas\u0131n\u0131 sa\u011flar ve analiz yapmak i\u00e7in kullan\u0131l\u0131r. \u0130stedi\u011fin zaman ba\u011flant\u0131n\u0131 kesebilirsin."

    override fun trashHint(): String =
        "\u00d6n izlemeyi a\u00e7\u0131p \u00e7\u00f6p kutusu simgesine dokunarak klipleri sil."

    override fun deleteClipFailed(): String = "Klip Silinemedi"

    override fun favoriteClipLabel(): String = "Klibi favorilere ekle"

    override fun havingTrouble(): String = "Klip almada sorun mu ya\u015f\u0131yorsun?"

    override fun cancel(): String = "\u0130ptal"

    override fun tiktok(): String = "TikTok"

    override fun clipAvailable(): String = "Klip Mevcut"

    override fun clipTrimRegion(): String = "Klip k\u0131rpma b\u00f6lgesi"

    override fun unfavoriteClipLabel(): String = "Klibi favorilerden kald\u0131r"

    override fun saveToDevice(): String = "Cihaza Kaydet"

    override fun improveExperience(): String = "Deneyimini nas\u0131l geli\u015ftirebiliriz?"

    override fun fullWidthClips(): String =
        "Klipleri uygulama i\u00e7erisinde geni\u015f ekranda g\u00f6sterir"

    override fun addAttachments(): String = "Eklenti ekle"

    override fun continueEditing(): String = "D\u00dcZENLEMEYE DEVAM ET"

    override fun disagree(): String = "REDDET"

    override fun useFiltersHint(): String = "Kliplerini daha kolay bulmak i\u00e7in filtreleri kullan!"

    override fun continueSelection(): String = "SE\u00c7\u0130ME DEVAM ET"

    override fun shareLower(): String = "PAYLA\u015e"

    override fun editLengthHint(): String =
        "Klip \u00f6n izlemesindeki d\u00fczenleme men\u00fcs\u00fcne girip s\u00fcreyi ayarlayarak klip uzunlu\u011funu de\u011fi\u015ftirebilirsin. Bitirdikten sonra kaydetme d\u00fc\u011fmesi ile yeni klip uzunlu\u011funu belirleyebilirsin."

    /**
     * The backslash-escaped quotes make the quotation marks part of the returned text.
     */
    override fun favoriteHint(): String =
        "Klip \u00f6n izlemelerinde \"y\u0131ld\u0131z\" simgesine dokunarak favorilere ekle."

    override fun changeDisplayMode(): String = "Klip g\u00f6sterme modunu de\u011fi\u015ftir"

    override fun play(): String = "Oynat"

    override fun cancelButton(): String = "\u0130PTAL"

    override fun cancelLabel(): String = "\u0130ptal"

    override fun legal(): String = "Yasal Bilgi"

    /**
     * Empty body: calling this on a TurkishStrings does nothing with the view.
     */
    override fun onViewEvent(view: View) {}

    override fun no(): String = "HAYIR"

    override fun widescreenMode(): String = "Geni\u015f Ekran Modu"

    override fun openSettings(): String = "AYARLARI A\u00c7"

    override fun description(): String = "A\u00e7\u0131klama"

    /**
     * Also empty; this object holds nothing to release.
     */
    override fun onCleared() {}

    override fun rocketLeagueEmpty(): String = "Rocket League Bo\u015f"

    override fun edited(): String = "D\u00fczenlendi"

    override fun clipsDelayHint(): String = "Klip almak birka\u00e7 dakika s\u00fcrebilir"

    override fun openSourceLicenses(): String = "A\u00e7\u0131k Kaynak Lisanslar\u0131"

    override fun newTipHint(): String = "Yeni bir ipucu g\u00f6rmek i\u00e7in buraya dokun."

    override fun noClips(): String = "Klip Yok"

    override fun galleryAccessText(): String =
        "Fenrotix, resimleri kaydetmek ve payla\u015fmak i\u00e7in resim galerine eri\u015fim gerektirir. Telefonunun gizlilik ayarlar\u0131ndan eri\u015fimi etkinle\u015ftir."

    override fun allowPermissionRationale(): String = "L\u00fctfen Ayarlar d\u00fc\u011fmesinden bize eri\u015fim ver."

    override fun longDateFormat(): String = "d MMMM"

    override fun discardChanges(): String = "DE\u011e\u0130\u015e\u0130KL\u0130KLERDEN VAZGE\u00c7"

    override fun newLabel(): String = "Yeni"

    override fun noFavorites(): String = "Favori Yok"

    override fun fenrotixLogo(): String = "Post Party logosu"

    override fun thankYou(): String = "Te\u015fekk\u00fcrler!"

    override fun shareAction(): String = "Payla\u015f"

    override fun deleteAccountWarning(): String =
        "Fenrotix, senin Epic hesab\u0131n\u0131 kullan\u0131r. Hesab\u0131n\u0131 silmek, Epic hesab\u0131n\u0131 ve onunla yapt\u0131\u011f\u0131n t\u00fcm sat\u0131n al\u0131mlar\u0131 siler. Bu, Fortnite ve Rocket League oynamak i\u00e7in kulland\u0131\u011f\u0131n hesab\u0131 siler."

    override fun done(): String = "B\u0130TT\u0130"

    override fun fenrotixDisabled(): String = "Fenrotix Devre D\u0131\u015f\u0131"

    override fun reportCollected(): String = "Rapor Topland\u0131"

    override fun doubleTapTrimHint(): String =
        "K\u0131rp\u0131lan b\u00f6lgeyi ayarlamak i\u00e7in iki kez dokunup bas\u0131l\u0131 tut ve ard\u0131ndan sola veya sa\u011fa kayd\u0131r"

    override fun quickShareHint(): String =
        "\u00d6n izlemenin sol alt k\u00f6\u015fesindeki simgeye dokunarak bir klibi h\u0131zl\u0131ca payla\u015fabilirsin."

    override fun rocketLeague(): String = "Rocket League"

    override fun takeScreenshot(): String = "Ekran g\u00f6r\u00fcnt\u00fcs\u00fc al"

    override fun closeLower(): String = "kapat"

    override fun logoutAction(): String = "\u00c7IKI\u015e YAP"

    override fun photos(): String = "Foto\u011fraflar"

    override fun discardAndExit(): String = "VAZGE\u00c7 VE \u00c7IK"

    override fun mandatoryUpdate(): String =
        "Zorunlu g\u00fcncellemeler var. Uygulaman\u0131 g\u00fcncellemeli ve yeniden ba\u015flatmal\u0131s\u0131n."

    override fun clippingAnytime(): String = "Oyunda her zaman klip \u00e7ekebilirsin!"

    override fun clipADayQuote(): String = "\u0130la\u00e7 niyetine g\u00fcnde en az bir klip!"

    override fun email(): String = "E-posta"

    override fun improvementDescription(): String =
        "Bu uygulama i\u00e7in yeni fikirler veya istenen iyile\u015ftirmeler"

    override fun unableToLoadClips(): String = "Klipler y\u00fcklenemiyor"

    override fun preparationFailed(): String = "Haz\u0131rlama Ba\u015far\u0131s\u0131z"

    override fun fenrotixTipHeader(): String = "FENROTIX \u0130PUCU"

    override fun needHelp(): String = "Yard\u0131ma m\u0131 ihtiyac\u0131n var?"

    override fun typeMessage(): String = "Mesaj\u0131n\u0131 yaz"

    override fun gameClip(): String = "Oyun klibi"

    override fun somethingWentWrong(): String = "Bir aksilik oldu"

    override fun swipeStartTime(): String =
        "Ba\u015flang\u0131\u00e7 zaman\u0131n\u0131 ayarlamak i\u00e7in yukar\u0131 veya a\u015fa\u011f\u0131 kayd\u0131r"

    override fun reportBugAction(): String = "HATAYI RAPOR ET"

    override fun more(): String = "Daha Fazla"

    override fun trimEndHandle(): String = "Klip k\u0131rpma biti\u015f yeri bar\u0131"

    override fun ok(): String = "Tamam"

    override fun checkConnection(): String = "\u0130nternet ba\u011flant\u0131n\u0131 kontrol et"

    override fun elimination(): String = "Eliminasyon"

    override fun goal(): String = "Gol"

    override fun faq(): String = "S\u0131k Sorulan Sorular"

    override fun disableConnection(): String = "Ba\u011flant\u0131y\u0131 Devre D\u0131\u015f\u0131 B\u0131rak"

    override fun trimStartHandle(): String = "Klip k\u0131rpma ba\u015flang\u0131\u00e7 yeri bar\u0131"

    override fun unmute(): String = "Sesi A\u00e7"

    override fun notifyClipReady(): String = "Klip haz\u0131r oldu\u011funda bana bildirim g\u00f6nder."

    override fun discardReportPrompt(): String = "Rapordan vazge\u00e7mek istedi\u011finden emin misin?"

    override fun fenrotixUnavailable(): String =
        "Fenrotix \u015fu anda kullan\u0131lam\u0131yor. Yak\u0131nda d\u00f6nece\u011fiz."

    override fun upgrade(): String = "Y\u00fckselt"

    override fun suggestImprovement(): String = "Bir geli\u015ftirme \u00f6ner"

    override fun filterEmpty(): String = "Filtre Bo\u015f"

    override fun settingsTitle(): String = "Ayarlar"

    override fun disconnect(): String = "Ba\u011flant\u0131y\u0131 Kes"

    override fun appearance(): String = "G\u00f6r\u00fcn\u00fcm"

    override fun fortnite(): String = "Fortnite"

    override fun discardEditsPrompt(): String =
        "D\u00fczenlemelerden vazge\u00e7ip \u00f6n izlemeye d\u00f6nmek istedi\u011finden emin misin?"

    override fun tutorial(): String = "E\u011e\u0130T\u0130M"

    override fun createClipsInGame(): String = "Oyunda olu\u015fturdu\u011fun klipler burada g\u00f6r\u00fcnecek"

    /**
     * The 2-5 range is text only; nothing here enforces those limits.
     */
    override fun highlightReelLimits(): String = "\u00d6ne \u00c7\u0131kan Andaki Klipler: 2-5"

    override fun retry(): String = "Tekrar Dene"

    override fun clipOptions(): String = "Klip se\u00e7enekleri"

    override fun cancelPrompt(): String = "\u0130PTAL"

    override fun reportDetailsHint(): String =
        "L\u00fctfen m\u00fcmk\u00fcn oldu\u011funca ayr\u0131nt\u0131 ver. Beklentilerin nelerdi ve onlar\u0131n yerine ne oldu?"

    override fun bugDescription(): String =
        "Uygulamadaki bir \u015fey bozuk veya istendi\u011fi gibi \u00e7al\u0131\u015fm\u0131yor"

    override fun ageVerification(): String = "Ya\u015f Do\u011frulama"

    override fun deleteAction(): String = "S\u0130L"

    override fun deleteConfirm(): String = "Sil"

    override fun logoutPrompt(): String = "\u00c7\u0131k\u0131\u015f yapmak istedi\u011finden emin misin?"

    override fun showFiltering(): String = "Filtreyi G\u00f6ster"

    override fun invalidEmail(): String = "Ge\u00e7ersiz e-posta"

    override fun loadingClip(): String = "Klip y\u00fckleniyor"

    override fun discardSelectionPrompt(): String =
        "Se\u00e7imden vazge\u00e7ip kitapl\u0131\u011fa geri d\u00f6nmek istedi\u011finden emin misin?"

    override fun disableConnectionLabel(): String = "Ba\u011flant\u0131y\u0131 Devre D\u0131\u015f\u0131 B\u0131rak"

    /**
     * Returns a plain symbol with no Turkish text in it.
     */
    override fun plusSign(): String = "+"

    override fun yes(): String = "EVET"

    override fun logout(): String = "\u00c7\u0131k\u0131\u015f Yap"

    override fun close(): String = "KAPAT"

    /**
     * A fixed label; nothing here compares a count against nine.
     */
    override fun ninePlus(): String = "9+"

    override fun connectedAccount(): String = "Ba\u011fl\u0131 Hesap"

    override fun doubleTapStartHint(): String =
        "Ba\u015flang\u0131\u00e7 zaman\u0131n\u0131 ayarlamak i\u00e7in iki kez dokunup bas\u0131l\u0131 tut ve ard\u0131ndan sola veya sa\u011fa kayd\u0131r"

    override fun deleteClipPrompt(): String =
        "Bu klibi silmek istedi\u011finden emin misin?\nSilme i\u015flemi geri al\u0131namaz."

    override fun editSaved(): String = "D\u00fczenleme ba\u015far\u0131yla kaydedildi"

    override fun savedToDeviceFailed(): String = "Cihaza Kaydedilemedi"

    override fun logoutConfirm(): String = "\u00c7IKI\u015e YAP"

    override fun selectToPlay(): String = "A\u00e7mak ve oynatmak i\u00e7in klibi se\u00e7"

    override fun discardSelection(): String = "Se\u00e7imden Vazge\u00e7"

    override fun gameClipsSignInHint(): String =
        "Oyun kliplerini almak i\u00e7in Fortnite veya Rocket League oynarken kulland\u0131\u011f\u0131n hesapla oturum a\u00e7t\u0131\u011f\u0131ndan emin ol."

    override fun disconnectWarning(): String =
        "Fenrotix ba\u011flant\u0131n\u0131 kesmek, oyun i\u00e7inde klip olu\u015fturamamana ve uygulamadan \u00e7\u0131k\u0131\u015f yapmana sebep olur. Kliplerin silinecektir. Yeniden giri\u015f yapmak ba\u011flant\u0131y\u0131 yeniden etkinle\u015ftirecektir."

    override fun library(): String = "K\u00fct\u00fcphane"

    override fun clipsOrderHint(): String =
        "Tarihe ve en yeniye g\u00f6re s\u0131ralanan klipler ekran\u0131n en \u00fcst\u00fcnde bulunur."

    override fun tutorialLabel(): String = "E\u011e\u0130T\u0130M"

    override fun insufficientContent(): String = "Yetersiz \u0130\u00e7erik"

    override fun stay(): String = "Bekle"

    override fun clipsFailedToLoad(): String = "Klipler Y\u00fcklenemedi"

    override fun dismissAnnouncement(): String = "Bu duyuruyu kapat"

    override fun save(): String = "KAYDET"

    override fun cannotCombineHighlightReels(): String = "\u00d6ne \u00c7\u0131kan Anlar birle\u015ftirilemiyor"

    override fun reportBugLabel(): String = "Bir hata rapor et"

    override fun snapchat(): String = "Snapchat"

    override fun watchedAllClips(): String =
        "K\u00fct\u00fcphanendeki t\u00fcm klipleri izledin. Oyunda daha fazla klip \u00e7ek!"

    override fun clippingNowAvailable(): String =
        "Klip \u00e7ekimi art\u0131k Fortnite ve Rocket League'de mevcut. PC'de oyna ya da bu platformlarda klip \u00e7ekimini etkinle\u015ftirmek i\u00e7in PlayStation, Xbox veya Nintendo hesab\u0131n\u0131 bu Epic Kimli\u011fine ba\u011fla."

    override fun settingsLabel(): String = "Ayarlar"

    override fun disconnectCaps(): String = "BA\u011eLANTIYI KES"

    override fun continueLabel(): String = "DEVAM ET"

    /**
     * dismiss and close return identical uppercase text.
     */
    override fun dismiss(): String = "KAPAT"
}
