package app.localization

import android.view.View
import com.arthenica.ffmpegkit.FFmpegKitConfig
import media.ParsedCommand
import ui.BaseStrings

/**
 * Turkish localization.
 */
class TurkishStrings : LocalizedStrings, BaseStrings {

    companion object {
        @JvmField
        val INSTANCE = TurkishStrings()

        /**
         * Splits a command line into arguments, honouring single and double quotes
         * (unless escaped with a backslash), and hands the resulting session to FFmpegKitConfig.
         */
        @JvmStatic
        fun execute(command: String): ParsedCommand {
            @Suppress("UNUSED_VARIABLE")
            val configFlag = FFmpegKitConfig.a
            val arguments = ArrayList<String>()
            var builder = StringBuilder()
            var inSingleQuotes = false
            var inDoubleQuotes = false
            for (index in 0 until command.length) {
                val previous: Char? = if (index > 0) command[index - 1] else null
                val current = command[index]
                if (current == ' ') {
                    if (!inSingleQuotes && !inDoubleQuotes) {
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
                    builder.append(current)
                }
            }
            if (builder.length > 0) {
                arguments.add(builder.toString())
            }
            val argumentArray = arguments.toTypedArray()
            val session = ParsedCommand(argumentArray, FFmpegKitConfig.j)
            FFmpegKitConfig.b(session)
            return session
        }
    }

    override fun gameFilterDisabled(gameName: String): String =
        "Klipleri $gameName oyununa g\u00f6re filtreleme devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131"

    override fun seconds(seconds: String): String = "$seconds saniye"

    override fun bytes(size: String): String = "$size Byte"

    override fun secondsShort(seconds: String): String = "$seconds sn"

    override fun gameClip(gameName: String): String = "$gameName Klibi"

    override fun gameFilterEnabled(gameName: String): String =
        "Klipleri $gameName oyununa g\u00f6re filtreleme etkinle\u015ftirildi"

    override fun dimensionsWithDash(width: String, height: String): String = "$width - $height"

    override fun version(build: String): String = "S\u00fcr\u00fcm $build"

    override fun clipsSelected(count: String): String = "$count Klip Se\u00e7ildi\u2026"

    override fun unseenFilterEnabled(unseenCount: String): String =
        "Klipleri g\u00f6r\u00fclmemi\u015f $unseenCount klibe g\u00f6re filtreleme etkinle\u015ftirildi"

    override fun deleteClips(count: String): String = "$count klip sil"

    override fun joinWithSpace(first: String, second: String): String = "$first $second"

    override fun processingClips(clipsCount: String): String = "$clipsCount Klip \u0130\u015fleniyor\u2026"

    override fun dimensions(width: String, height: String): String = "${width}x$height"

    override fun clipCreatedAt(date: String, time: String): String =
        "Klibin Olu\u015fturulma Tarihi ve Zaman\u0131: $date $time"

    override fun videoPlayerVersion(version: String): String = "VideoPlayer Versiyonu: $version"

    override fun clipSelected(clipIndex: String): String = "$clipIndex klibi se\u00e7ildi"

    override fun videoFileSize(fileSize: String): String = "Video \u00b7 $fileSize"

    override fun unseenFilterDisabled(unseenCount: String): String =
        "Klipleri g\u00f6r\u00fclmemi\u015f $unseenCount klibe g\u00f6re filtreleme devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131"

    override fun kilobytes(size: String): String = "$size KB"

    override fun secondsRange(start: String, end: String): String = "$start saniye ila $end saniye"

    override fun announcementPage(currentPage: String, totalPages: String): String =
        "Duyuru $currentPage / $totalPages"

    override fun gigabytes(size: String): String = "$size GB"

    override fun megabytes(size: String): String = "$size MB"

    override fun adjustEndTimeSwipeHint(): String =
        "Biti\u015f zaman\u0131n\u0131 ayarlamak i\u00e7in yukar\u0131 veya a\u015fa\u011f\u0131 kayd\u0131r"

    override fun createClipToDismissMessage(): String = "Bu mesaj\u0131 kapatmak i\u00e7in bir klip olu\u015ftur"

    override fun oneClipSelected(): String = "1 Klip Se\u00e7ildi\u2026"

    override fun mute(): String = "Sessize Al"

    override fun delete(): String = "Sil"

    override fun addToDevice(): String = "Cihaza Ekle"

    override fun chats(): String = "Sohbetler"

    override fun captureAndShareMoments(): String =
        "Oyundaki \u00f6zel anlar\u0131n kliplerini \u00e7ekerek arkada\u015flar\u0131nla payla\u015f!"

    override fun appName(): String = "Post Party"

    override fun fenrotixTagTip(): String =
        "Kliplerinde #fenrotix etiketini kullanarak ekibimizin haz\u0131rlayaca\u011f\u0131 i\u00e7eriklerde yer alma \u015fans\u0131 yakala!"

    override fun stickers(): String = "\u00c7\u0131kartmalar"

    override fun send(): String = "G\u00f6nder"

    override fun minTwoCharacters(): String = "L\u00fctfen en az 2 karakter gir"

    override fun share(): String = "Payla\u015f"

    override fun clippingEnabled(): String = "Klip \u00c7ekimi A\u00e7\u0131ld\u0131"

    override fun loginRequired(): String = "Kullan\u0131c\u0131 giri\u015fi gerekiyor"

    override fun addClipToFavorites(): String = "Klibi favorilere ekle"

    override fun createHighlightUpper(): String = "\u00d6NE \u00c7IKAN AN OLU\u015eTUR"

    override fun accountOptions(): String = "Hesap Se\u00e7enekleri"

    override fun recent(): String = "G\u00fcncel"

    override fun tapToContactSupport(): String = "Destek ile ileti\u015fime ge\u00e7mek i\u00e7in buraya dokun"

    override fun instagramStories(): String = "Instagram Hik\u00e2yeleri"

    override fun selectClipsLower(): String = "klipleri se\u00e7"

    override fun reportReviewNotice(): String =
        "Bu hatay\u0131 veya sorunu inceleyece\u011fiz. Daha fazla yard\u0131ma ihtiyac\u0131n varsa ayarlardan Oyuncu Deste\u011fi'ne git."

    override fun removeClipFromFavorites(): String = "Klibi favorilerden kald\u0131r"

    override fun adjustTrimRegionSwipeHint(): String =
        "K\u0131rp\u0131lan b\u00f6lgeyi ayarlamak i\u00e7in yukar\u0131 veya a\u015fa\u011f\u0131 kayd\u0131r"

    override fun deleteSticker(): String = "\u00c7\u0131kartmay\u0131 sil"

    override fun oneNewClip(): String = "1 yeni klip"

    override fun chooseFromGallery(): String = "Galeriden dosya se\u00e7"

    override fun cancelAction(): String = "\u0130ptal Et"

    override fun dayMonthYearFormat(): String = "d MMMM yyyy"

    override fun fenrotixTeam(): String = "Fenrotix Ekibi"

    override fun instagram(): String = "Instagram"

    override fun ageAtLeast14Question(): String = "Ya\u015f\u0131n 14 veya \u00fcst\u00fc m\u00fc?"

    override fun savedToDevice(): String = "Cihaza Kaydedildi"

    override fun notificationSettings(): String = "Bildirim Ayarlar\u0131"

    override fun rocketLeagueFilterEmptyHint(): String =
        "Bu filtreye eklemek i\u00e7in Rocket League'de klip \u00e7ek."

    override fun discardReport(): String = "Rapordan vazge\u00e7"

    override fun selectContent(): String = "\u0130\u00e7erik Se\u00e7"

    override fun ensureEpicAccountConnected(): String =
        "Fortnite veya Rocket League oynarken kulland\u0131\u011f\u0131n Epic Games hesab\u0131yla ba\u011fland\u0131\u011f\u0131ndan emin ol."

    override fun feedbackReceived(): String =
        "Geri bildirimini ald\u0131k, uygulamay\u0131 iyile\u015ftirmemize yard\u0131mc\u0131 oldu\u011fun i\u00e7in te\u015fekk\u00fcrler!"

    override fun deleteClip(): String = "Klibi sil"

    override fun enterEmail(): String = "E-posta adresini gir"

    override fun shakeToReport(): String = "Hatalar\u0131 istedi\u011fin zaman rapor etmek i\u00e7in cihaz\u0131 salla."

    override fun tapContentToSelect(): String = "Se\u00e7mek i\u00e7in i\u00e7eri\u011fe dokun"

    override fun deleteUpper(): String = "S\u0130L"

    override fun cancelDeleteUpper(): String = "\u0130PTAL"

    override fun coreLibraryVersion(): String = "Temel K\u00fct\u00fcphane Versiyonu: 1.1.1"

    override fun preparingUpper(): String = "HAZIRLANIYOR\u2026"

    override fun deleteEpicGamesAccount(): String = "Epic Games Hesab\u0131n\u0131 Sil"

    override fun discard(): String = "Vazge\u00e7"

    override fun persistenceVictory(): String = "Azmin Zaferi"

    override fun contactSupport(): String = "Destek ile \u0130leti\u015fime Ge\u00e7"

    override fun logInUpper(): String = "G\u0130R\u0130\u015e YAP"

    override fun adjustEndTimeAccessibilityHint(): String =
        "Biti\u015f zaman\u0131n\u0131 ayarlamak i\u00e7in iki kez dokunup bas\u0131l\u0131 tut ve ard\u0131ndan sola veya sa\u011fa kayd\u0131r"

    override fun saveToDeviceUpper(): String = "C\u0130HAZA KAYDET"

    override fun editUpper(): String = "D\u00dcZENLE"

    override fun deleteClipsConfirmation(): String =
        "Bu klipleri silmek istedi\u011finden emin misin?\nSilme i\u015flemi geri al\u0131namaz."

    override fun viewEula(): String = "SKLA'y\u0131 G\u00f6r\u00fcnt\u00fcle"

    override fun fortniteEmpty(): String = "Fortnite Bo\u015f"

    override fun accessDenied(): String = "Eri\u015fim Reddedildi"

    override fun cannotAccessPhotos(): String = "Foto\u011fraflar'a eri\u015femiyoruz."

    override fun howToClipUpper(): String = "NASIL KL\u0130P \u00c7EK\u0130L\u0130R?"

    override fun clipCannotLoad(): String = "Klip Y\u00fcklenemiyor"

    override fun highlight(): String = "\u00d6ne \u00c7\u0131kan An"

    override fun cancelDiscardUpper(): String = "\u0130PTAL"

    override fun watchUpper(): String = "\u0130ZLE"

    override fun fortniteFilterEmptyHint(): String = "Bu filtreye eklemek i\u00e7in Fortnite'ta klip \u00e7ek."

    override fun dayMonthFormat(): String = "d MMMM"

    override fun acceptUpper(): String = "KABUL ET"

    override fun updateUpper(): String = "G\u00dcNCELLE"

    override fun noClipsInFilter(): String = "Bu filtrede herhangi bir klip yok."

    override fun pressRecordWhenReady(): String = "Haz\u0131r oldu\u011funda kay\u0131t d\u00fc\u011fmesine bas"

    override fun headerDayMonthYearFormat(): String = "d MMMM yyyy"

    override fun startScreenRecording(): String = "Ekran kayd\u0131n\u0131 ba\u015flat"

    override fun favoritesFilterEnabled(): String = "Klipleri Favorilere g\u00f6re filtreleme etkinle\u015ftirildi"

    override fun processingOneClip(): String = "1 Klip \u0130\u015fleniyor\u2026"

    override fun savingEdits(): String = "D\u00fczenlemeler Kaydediliyor"

    override fun settings(): String = "Ayarlar"

    override fun enterValidEmail(): String = "L\u00fctfen ge\u00e7erli bir e-posta adresi gir"

    override fun collectingData(): String = "Veri toplan\u0131yor\u2026"

    override fun addSticker(): String = "\u00c7\u0131kartma ekle"

    override fun deleteSelected(): String = "Sil"

    override fun favoritesFilterDisabled(): String =
        "Klipleri Favorilere g\u00f6re filtreleme devre d\u0131\u015f\u0131 b\u0131rak\u0131ld\u0131"

    override fun back(): String = "Geri"

    override fun deleteAccountUpper(): String = "HESABI S\u0130L"

    override fun accountSharingConsent(): String =
        "Fenrotix'yi kullanarak hesap bilgilerini Epic Games ile payla\u015fmay\u0131 kabul etmi\u015f say\u0131l\u0131yorsun. Bu bilgiler, kliplerin \u00e7al\u0131\u015fmas\u0131n\u0131 sa\u011flar ve analiz yapmak i\u00e7in kullan\u0131l\u0131r. \u0130stedi\u011fin zaman ba\u011flant\u0131n\u0131 kesebilirsin."

    override fun deleteClipsTip(): String =
        "\u00d6n izlemeyi a\u00e7\u0131p \u00e7\u00f6p kutusu simgesine dokunarak klipleri sil."

    override fun clipDeleteFailed(): String = "Klip Silinemedi"

    override fun favoriteClipAction(): String = "Klibi favorilere ekle"

    override fun troubleGettingClips(): String = "Klip almada sorun mu ya\u015f\u0131yorsun?"

    override fun cancel(): String = "\u0130ptal"

    override fun tikTok(): String = "TikTok"

    override fun clipAvailable(): String = "Klip Mevcut"

    override fun trimRegion(): String = "Klip k\u0131rpma b\u00f6lgesi"

    override fun unfavoriteClipAction(): String = "Klibi favorilerden kald\u0131r"

    override fun saveToDevice(): String = "Cihaza Kaydet"

    override fun howCanWeImprove(): String = "Deneyimini nas\u0131l geli\u015ftirebiliriz?"

    override fun widescreenModeDescription(): String =
        "Klipleri uygulama i\u00e7erisinde geni\u015f ekranda g\u00f6sterir"

    override fun addAttachment(): String = "Eklenti ekle"

    override fun continueEditingUpper(): String = "D\u00dcZENLEMEYE DEVAM ET"

    override fun declineUpper(): String = "REDDET"

    override fun useFiltersTip(): String = "Kliplerini daha kolay bulmak i\u00e7in filtreleri kullan!"

    override fun continueSelectingUpper(): String = "SE\u00c7\u0130ME DEVAM ET"

    override fun shareUpper(): String = "PAYLA\u015e"

    override fun trimClipTip(): String =
        "Klip \u00f6n izlemesindeki d\u00fczenleme men\u00fcs\u00fcne girip s\u00fcreyi ayarlayarak klip uzunlu\u011funu de\u011fi\u015ftirebilirsin. Bitirdikten sonra kaydetme d\u00fc\u011fmesi ile yeni klip uzunlu\u011funu belirleyebilirsin."

    override fun favoriteClipsTip(): String =
        "Klip \u00f6n izlemelerinde \"y\u0131ld\u0131z\" simgesine dokunarak favorilere ekle."

    override fun toggleClipDisplayMode(): String = "Klip g\u00f6sterme modunu de\u011fi\u015ftir"

    override fun play(): String = "Oynat"

    override fun cancelDisconnectUpper(): String = "\u0130PTAL"

    override fun cancelEdit(): String = "\u0130ptal"

    override fun legalInfo(): String = "Yasal Bilgi"

    override fun onViewEvent(view: View) {}

    override fun noUpper(): String = "HAYIR"

    override fun widescreenMode(): String = "Geni\u015f Ekran Modu"

    override fun openSettingsUpper(): String = "AYARLARI A\u00c7"

    override fun description(): String = "A\u00e7\u0131klama"

    override fun onCleared() {}

    override fun rocketLeagueEmpty(): String = "Rocket League Bo\u015f"

    override fun edited(): String = "D\u00fczenlendi"

    override fun clipsMayTakeMinutes(): String = "Klip almak birka\u00e7 dakika s\u00fcrebilir"

    override fun openSourceLicenses(): String = "A\u00e7\u0131k Kaynak Lisanslar\u0131"

    override fun tapForNewTip(): String = "Yeni bir ipucu g\u00f6rmek i\u00e7in buraya dokun."

    override fun noClips(): String = "Klip Yok"

    override fun photoAccessRationale(): String =
        "Fenrotix, resimleri kaydetmek ve payla\u015fmak i\u00e7in resim galerine eri\u015fim gerektirir. Telefonunun gizlilik ayarlar\u0131ndan eri\u015fimi etkinle\u015ftir."

    override fun grantAccessFromSettings(): String = "L\u00fctfen Ayarlar d\u00fc\u011fmesinden bize eri\u015fim ver."

    override fun headerDayMonthFormat(): String = "d MMMM"

    override fun discardChangesUpper(): String = "DE\u011e\u0130\u015e\u0130KL\u0130KLERDEN VAZGE\u00c7"

    override fun newLabel(): String = "Yeni"

    override fun noFavorites(): String = "Favori Yok"

    override fun appLogoDescription(): String = "Post Party logosu"

    override fun thanks(): String = "Te\u015fekk\u00fcrler!"

    override fun shareAction(): String = "Payla\u015f"

    override fun deleteAccountWarning(): String =
        "Fenrotix, senin Epic hesab\u0131n\u0131 kullan\u0131r. Hesab\u0131n\u0131 silmek, Epic hesab\u0131n\u0131 ve onunla yapt\u0131\u011f\u0131n t\u00fcm sat\u0131n al\u0131mlar\u0131 siler. Bu, Fortnite ve Rocket League oynamak i\u00e7in kulland\u0131\u011f\u0131n hesab\u0131 siler."

    override fun doneUpper(): String = "B\u0130TT\u0130"

    override fun fenrotixDisabled(): String = "Fenrotix Devre D\u0131\u015f\u0131"

    override fun reportCollected(): String = "Rapor Topland\u0131"

    override fun adjustTrimRegionAccessibilityHint(): String =
        "K\u0131rp\u0131lan b\u00f6lgeyi ayarlamak i\u00e7in iki kez dokunup bas\u0131l\u0131 tut ve ard\u0131ndan sola veya sa\u011fa kayd\u0131r"

    override fun quickShareTip(): String =
        "\u00d6n izlemenin sol alt k\u00f6\u015fesindeki simgeye dokunarak bir klibi h\u0131zl\u0131ca payla\u015fabilirsin."

    override fun rocketLeague(): String = "Rocket League"

    override fun takeScreenshot(): String = "Ekran g\u00f6r\u00fcnt\u00fcs\u00fc al"

    override fun closeLower(): String = "kapat"

    override fun logOutUpper(): String = "\u00c7IKI\u015e YAP"

    override fun photos(): String = "Foto\u011fraflar"

    override fun discardAndExitUpper(): String = "VAZGE\u00c7 VE \u00c7IK"

    override fun requiredUpdateMessage(): String =
        "Zorunlu g\u00fcncellemeler var. Uygulaman\u0131 g\u00fcncellemeli ve yeniden ba\u015flatmal\u0131s\u0131n."

    override fun clipAnytimeTip(): String = "Oyunda her zaman klip \u00e7ekebilirsin!"

    override fun clipADayTip(): String = "\u0130la\u00e7 niyetine g\u00fcnde en az bir klip!"

    override fun email(): String = "E-posta"

    override fun suggestionDescription(): String =
        "Bu uygulama i\u00e7in yeni fikirler veya istenen iyile\u015ftirmeler"

    override fun clipsCannotLoad(): String = "Klipler y\u00fcklenemiyor"

    override fun preparationFailed(): String = "Haz\u0131rlama Ba\u015far\u0131s\u0131z"

    override fun fenrotixTipUpper(): String = "FENROTIX \u0130PUCU"

    override fun needHelp(): String = "Yard\u0131ma m\u0131 ihtiyac\u0131n var?"

    override fun writeMessage(): String = "Mesaj\u0131n\u0131 yaz"

    override fun gameClipDescription(): String = "Oyun klibi"

    override fun somethingWentWrong(): String = "Bir aksilik oldu"

    override fun adjustStartTimeSwipeHint(): String =
        "Ba\u015flang\u0131\u00e7 zaman\u0131n\u0131 ayarlamak i\u00e7in yukar\u0131 veya a\u015fa\u011f\u0131 kayd\u0131r"

    override fun reportBugUpper(): String = "HATAYI RAPOR ET"

    override fun more(): String = "Daha Fazla"

    override fun trimEndHandle(): String = "Klip k\u0131rpma biti\u015f yeri bar\u0131"

    override fun ok(): String = "Tamam"

    override fun checkInternetConnection(): String = "\u0130nternet ba\u011flant\u0131n\u0131 kontrol et"

    override fun elimination(): String = "Eliminasyon"

    override fun goal(): String = "Gol"

    override fun faq(): String = "S\u0131k Sorulan Sorular"

    override fun disableConnection(): String = "Ba\u011flant\u0131y\u0131 Devre D\u0131\u015f\u0131 B\u0131rak"

    override fun trimStartHandle(): String = "Klip k\u0131rpma ba\u015flang\u0131\u00e7 yeri bar\u0131"

    override fun unmute(): String = "Sesi A\u00e7"

    override fun notifyWhenClipReady(): String = "Klip haz\u0131r oldu\u011funda bana bildirim g\u00f6nder."

    override fun discardReportConfirmation(): String = "Rapordan vazge\u00e7mek istedi\u011finden emin misin?"

    override fun fenrotixUnavailableMessage(): String =
        "Fenrotix \u015fu anda kullan\u0131lam\u0131yor. Yak\u0131nda d\u00f6nece\u011fiz."

    override fun upgrade(): String = "Y\u00fckselt"

    override fun suggestImprovement(): String = "Bir geli\u015ftirme \u00f6ner"

    override fun filterEmpty(): String = "Filtre Bo\u015f"

    override fun settingsTitle(): String = "Ayarlar"

    override fun disconnect(): String = "Ba\u011flant\u0131y\u0131 Kes"

    override fun appearance(): String = "G\u00f6r\u00fcn\u00fcm"

    override fun fortnite(): String = "Fortnite"

    override fun discardEditsConfirmation(): String =
        "D\u00fczenlemelerden vazge\u00e7ip \u00f6n izlemeye d\u00f6nmek istedi\u011finden emin misin?"

    override fun tutorialUpper(): String = "E\u011e\u0130T\u0130M"

    override fun clipsWillAppearHere(): String = "Oyunda olu\u015fturdu\u011fun klipler burada g\u00f6r\u00fcnecek"

    override fun highlightClipsRange(): String = "\u00d6ne \u00c7\u0131kan Andaki Klipler: 2-5"

    override fun tryAgain(): String = "Tekrar Dene"

    override fun clipOptions(): String = "Klip se\u00e7enekleri"

    override fun cancelLogOutUpper(): String = "\u0130PTAL"

    override fun bugReportDetailsHint(): String =
        "L\u00fctfen m\u00fcmk\u00fcn oldu\u011funca ayr\u0131nt\u0131 ver. Beklentilerin nelerdi ve onlar\u0131n yerine ne oldu?"

    override fun bugReportDescription(): String =
        "Uygulamadaki bir \u015fey bozuk veya istendi\u011fi gibi \u00e7al\u0131\u015fm\u0131yor"

    override fun ageVerification(): String = "Ya\u015f Do\u011frulama"

    override fun deleteConfirmUpper(): String = "S\u0130L"

    override fun deleteConfirm(): String = "Sil"

    override fun logOutConfirmation(): String = "\u00c7\u0131k\u0131\u015f yapmak istedi\u011finden emin misin?"

    override fun showFilter(): String = "Filtreyi G\u00f6ster"

    override fun invalidEmail(): String = "Ge\u00e7ersiz e-posta"

    override fun clipLoading(): String = "Klip y\u00fckleniyor"

    override fun discardSelectionConfirmation(): String =
        "Se\u00e7imden vazge\u00e7ip kitapl\u0131\u011fa geri d\u00f6nmek istedi\u011finden emin misin?"

    override fun disableConnectionTitle(): String = "Ba\u011flant\u0131y\u0131 Devre D\u0131\u015f\u0131 B\u0131rak"

    override fun plusSign(): String = "+"

    override fun yesUpper(): String = "EVET"

    override fun logOut(): String = "\u00c7\u0131k\u0131\u015f Yap"

    override fun closeUpper(): String = "KAPAT"

    override fun ninePlus(): String = "9+"

    override fun connectedAccount(): String = "Ba\u011fl\u0131 Hesap"

    override fun adjustStartTimeAccessibilityHint(): String =
        "Ba\u015flang\u0131\u00e7 zaman\u0131n\u0131 ayarlamak i\u00e7in iki kez dokunup bas\u0131l\u0131 tut ve ard\u0131ndan sola veya sa\u011fa kayd\u0131r"

    override fun deleteClipConfirmation(): String =
        "Bu klibi silmek istedi\u011finden emin misin?\nSilme i\u015flemi geri al\u0131namaz."

    override fun editSaved(): String = "D\u00fczenleme ba\u015far\u0131yla kaydedildi"

    override fun saveToDeviceFailed(): String = "Cihaza Kaydedilemedi"

    override fun confirmLogOutUpper(): String = "\u00c7IKI\u015e YAP"

    override fun selectClipToPlay(): String = "A\u00e7mak ve oynatmak i\u00e7in klibi se\u00e7"

    override fun discardSelection(): String = "Se\u00e7imden Vazge\u00e7"

    override fun signInWithGameAccount(): String =
        "Oyun kliplerini almak i\u00e7in Fortnite veya Rocket League oynarken kulland\u0131\u011f\u0131n hesapla oturum a\u00e7t\u0131\u011f\u0131ndan emin ol."

    override fun disconnectWarning(): String =
        "Fenrotix ba\u011flant\u0131n\u0131 kesmek, oyun i\u00e7inde klip olu\u015fturamamana ve uygulamadan \u00e7\u0131k\u0131\u015f yapmana sebep olur. Kliplerin silinecektir. Yeniden giri\u015f yapmak ba\u011flant\u0131y\u0131 yeniden etkinle\u015ftirecektir."

    override fun library(): String = "K\u00fct\u00fcphane"

    override fun clipsSortedTip(): String =
        "Tarihe ve en yeniye g\u00f6re s\u0131ralanan klipler ekran\u0131n en \u00fcst\u00fcnde bulunur."

    override fun tutorialButtonUpper(): String = "E\u011e\u0130T\u0130M"

    override fun insufficientContent(): String = "Yetersiz \u0130\u00e7erik"

    override fun pleaseWait(): String = "Bekle"

    override fun clipsFailedToLoad(): String = "Klipler Y\u00fcklenemedi"

    override fun dismissAnnouncement(): String = "Bu duyuruyu kapat"

    override fun saveUpper(): String = "KAYDET"

    override fun highlightsCannotMerge(): String = "\u00d6ne \u00c7\u0131kan Anlar birle\u015ftirilemiyor"

    override fun reportBug(): String = "Bir hata rapor et"

    override fun snapchat(): String = "Snapchat"

    override fun allClipsWatched(): String =
        "K\u00fct\u00fcphanendeki t\u00fcm klipleri izledin. Oyunda daha fazla klip \u00e7ek!"

    override fun linkConsoleAccountTip(): String =
        "Klip \u00e7ekimi art\u0131k Fortnite ve Rocket League'de mevcut. PC'de oyna ya da bu platformlarda klip \u00e7ekimini etkinle\u015ftirmek i\u00e7in PlayStation, Xbox veya Nintendo hesab\u0131n\u0131 bu Epic Kimli\u011fine ba\u011fla."

    override fun settingsTab(): String = "Ayarlar"

    override fun disconnectUpper(): String = "BA\u011eLANTIYI KES"

    override fun continueUpper(): String = "DEVAM ET"

    override fun dismissUpper(): String = "KAPAT"
}
