package app.localization

/**
 * A stateless singleton, so every call with the same arguments returns equal text. Arguments are
 * inserted exactly as given: an empty argument leaves its unit or surrounding words in place, for
 * example formatKilobytes("") yields " Ko".
 */
object FrenchStrings : LocalizedStrings {
	/**
	 * No unit conversion happens here; the caller picks the unit member and passes the scaled
	 * number as text, so formatBytes("512") gives "512 octets". The following three members follow
	 * the same template with the French abbreviations Ko, Mo and Go.
	 */
	override fun formatBytes(bytes: String) = "$bytes octets"
	override fun formatKilobytes(kilobytes: String) = "$kilobytes Ko"
	override fun formatMegabytes(megabytes: String) = "$megabytes Mo"
	override fun formatGigabytes(gigabytes: String) = "$gigabytes Go"
	override fun formatSeconds(seconds: String) = "$seconds\u00a0secondes"
	override fun appendPluralS(seconds: String) = "$seconds\u00a0s"
	/**
	 * Spells the size out with "sur", so "1920" and "1080" give "1920 sur 1080". The compact form
	 * of the same values comes from resolution(), which gives "1920x1080".
	 */
	override fun resolutionDescription(width: String, height: String) = "$width sur $height"
	override fun joinWithSpace(first: String, second: String) = "$first $second"
	/**
	 * Plural wording only, with a single ellipsis character at the end; the singular text for one
	 * clip is a separate literal in oneClipSelected().
	 */
	override fun formatClipsSelected(count: String) = "$count\u00a0clips sélectionnés…"
	override fun clipsProcessing(clipsCount: String) = "$clipsCount\u00a0clips en cours de traitement…"
	override fun buildLabel(build: String) = "Version $build"
	/**
	 * The version number is part of the literal rather than a parameter, unlike
	 * videoPlayerVersion(), which inserts whatever version string it receives.
	 */
	override fun coreVersion() = "Version de la bibliothèque principale\u00a0: 1.1.1"
	/**
	 * In the usual date-pattern letters, "d" is the day of the month without zero padding and
	 * "MMMM" is the full month name, so this pattern has no year. Month names come out in French
	 * only if the formatter that uses the pattern is given a French locale.
	 */
	override fun shortDateFormat() = "d MMMM"
	/**
	 * This pattern and the one from longDateFormat() are identical: day, full month name and a
	 * four-digit "yyyy" year. They are separate literals, so a change to one does not reach the
	 * other.
	 */
	override fun longDateWithYearFormat() = "d MMMM yyyy"
	override fun longDateFormat() = "d MMMM yyyy"
	override fun secondsRange(start: String, end: String) = "$start\u00a0secondes à $end\u00a0secondes"
	override fun gameClipTitle(gameName: String) = "Clip $gameName"
	/**
	 * This text and filterGameDisabled() differ only in their last word, "activé" or "désactivé".
	 * The game name is inserted exactly as given.
	 */
	override fun filterGameEnabled(gameName: String) = "Filtrer les clips par $gameName activé"
	override fun filterGameDisabled(gameName: String) = "Filtrer les clips par $gameName désactivé"
	override fun resolution(width: String, height: String) = "${width}x${height}"
	/**
	 * Date and time arrive already formatted and are only placed into the sentence "Clip créé le
	 * <date> à <time>".
	 */
	override fun clipCreatedOn(date: String, time: String) = "Clip créé le $date à $time"
	/**
	 * The size is inserted after a middle dot. For example, videoFileSize(formatMegabytes("12"))
	 * yields "Vidéo · 12 Mo".
	 */
	override fun videoFileSize(fileSize: String) = "Vidéo · $fileSize"
	override fun videoPlayerVersion(version: String) = "Version du lecteur vidéo\u00a0: $version"
	override fun selectedClip(clipIndex: String) = "clip sélectionné $clipIndex"
	override fun selectClips() = "sélectionner clips"
	override fun loadingClip() = "Chargement du clip"
	override fun savingEdits() = "Enregistrement des modifications"
	override fun preparing() = "PRÉPARATION…"
	override fun collectingData() = "Collecte des données…"
	/**
	 * A non-breaking space comes before "!", which French spacing requires; the same pattern is
	 * used before "?" and ":" throughout the object.
	 */
	override fun thankYou() = "Merci\u00a0!"
	override fun ok() = "OK"
	override fun typeMessage() = "Écrivez votre message"
	override fun selectToPlay() = "Sélectionnez pour ouvrir et lire le clip"
	override fun newTipHint() = "Appuyez pour voir une autre astuce"
	override fun tapToSelect() = "Touchez du contenu pour le sélectionner"
	override fun createClipsInGame() = "Créez des clips dans le jeu pour qu'ils apparaissent ici"
	override fun pressRecordWhenReady() = "Appuyez sur enregistrer lorsque vous êtes prêt"
	override fun havingTrouble() = "Vous n'arrivez pas à créer de clips\u00a0?"
	override fun savedToDevice() = "Enregistré sur l'appareil"
	override fun snapchat() = "Snapchat"
	override fun instagram() = "Instagram"
	override fun tiktok() = "TikTok"
	override fun unfavoriteClip() = "Retirer le clip des favoris"
	override fun favoriteClip() = "Ajouter un clip aux favoris"
	override fun goal() = "But"
	override fun elimination() = "Élimination"
	override fun shareAction() = "Partager"
	override fun closeLower() = "fermer"
	override fun settings() = "Paramètres"
	override fun back() = "Retour"
	/**
	 * This hint and the two after it share the same gesture sentence and differ only in the part
	 * being adjusted: the trimmed zone, the start or the end.
	 */
	override fun doubleTapTrimHint() = "Touchez deux fois, maintenez, puis glissez vers la droite ou la gauche pour ajuster la zone rognée"
	override fun doubleTapStartHint() = "Touchez deux fois, maintenez, puis glissez vers la droite ou la gauche pour ajuster le début"
	override fun doubleTapEndTimeHint() = "Touchez deux fois, maintenez, puis glissez vers la droite ou la gauche pour ajuster la fin"
	override fun swipeTrimRegion() = "Balayez vers le haut ou vers le bas pour ajuster la zone rognée"
	override fun swipeStartTime() = "Balayez vers le haut ou vers le bas pour ajuster le début"
	override fun swipeEndTimeHint() = "Balayez vers le haut ou vers le bas pour ajuster la fin"
	override fun favoriteHint() = "Touchez l'étoile sur les aperçus des clips pour les ajouter à vos favoris"
	override fun trashHint() = "Supprimez des clips en ouvrant l'aperçu et en cliquant sur l'icône de poubelle."
	override fun useFiltersHint() = "Utilisez des filtres pour retrouver vos clips plus facilement\u00a0!"
	override fun quickShareHint() = "Vous pouvez rapidement partager un clip en cliquant sur l'icône se situant en bas à gauche de l'aperçu."
	override fun editLengthHint() = "Vous pouvez changer la durée du clip depuis le menu de modification en ajustant l'intervalle de temps sur l'aperçu. Une fois terminé, enregistrez pour confirmer la nouvelle durée du clip."
	override fun createClipToDismiss() = "Créez un clip pour supprimer ce message"
	/**
	 * The two-word game name here is joined by a non-breaking space so it cannot split across
	 * lines, while rocketLeague() returns the same name with an ordinary space.
	 */
	override fun createClipsRocketLeague() = "Créez des clips dans Rocket\u00a0League pour ajouter ce filtre"
	override fun createClipsFortnite() = "Créez des clips dans Fortnite pour ajouter ce filtre"
	override fun clipsOrderHint() = "Les clips sont organisés par date, les plus récents étant affichés en premier."
	override fun clippingAnytime() = "Vous pouvez créer des clips à n'importe quel moment dans le jeu\u00a0!"
	override fun reportDetailsHint() = "Donnez le plus de détails possible. À quoi vous attendiez-vous et que s'est-il réellement passé\u00a0?"
	override fun epicAccountHint() = "Assurez-vous d'être connecté avec le compte Epic\u00a0Games que vous utilisez pour jouer à Fortnite ou Rocket\u00a0League."
	override fun enterEmail() = "Renseignez votre e-mail"
	override fun improvementDescription() = "Des idées ou des améliorations souhaitées pour l'appli"
	override fun bugDescription() = "Quelque chose est défectueux ou ne fonctionne pas correctement dans l'appli"
	override fun shakeToReport() = "Secouez pour signaler un bug à tout moment"
	override fun allowPermissionRationale() = "Veuillez nous donner l'accès via le bouton Paramètres"
	override fun clipsDelayHint() = "La réception des clips peut prendre quelques minutes"
	override fun clipADayQuote() = "Un clip par jour éloigne le médecin pour toujours."
	override fun gameClipsSignInHint() = "Pour recevoir des clips, connectez-vous avec le compte que vous utilisez pour jouer à Fortnite ou Rocket\u00a0League."
	/**
	 * "#fenrotix" is left untranslated because the hashtag must match as written. This line uses
	 * an ordinary space before "!", unlike the other exclamations.
	 */
	override fun hashtagPromptText() = "Utilisez le hashtag #fenrotix sur vos clips, pour avoir une chance qu'ils soient partagés par notre équipe !"
	override fun fullWidthClips() = "Montre les clips dans toute leur largeur à travers l'appli"
	override fun fenrotixConsent() = "En utilisant Fenrotix, vous acceptez de partager les informations de votre compte avec Epic\u00a0Games. Cela permet le bon fonctionnement des clips et sera également utile à des fins d'analyse. Vous pouvez vous déconnecter à tout moment."
	override fun clipPromoText() = "Capturez des moments de jeu uniques et partagez-les avec vos amis\u00a0!"
	override fun deleteAccountWarning() = "Fenrotix utilise votre compte Epic. Si vous supprimez le compte, votre compte Epic et vos achats seront supprimés eux aussi. Cela entraînera la suppression du compte que vous utilisez pour jouer à Fortnite ou Rocket\u00a0League."
	override fun disconnectWarning() = "Déconnecter Fenrotix vous retirera la possibilité d'enregistrer des clips dans le jeu et vous déconnectera de l'appli. Vos clips seront supprimés. En vous reconnectant, vous réautoriserez la connexion."
	/**
	 * The "\n" puts the warning that deletion cannot be undone on a second line; it only shows as
	 * a line break if the text view that displays the string honours newlines.
	 */
	override fun deleteClipsPrompt() = "Voulez-vous vraiment supprimer ces clips\u00a0?\nToute suppression est irréversible"
	override fun deleteClipPrompt() = "Voulez-vous vraiment supprimer ce clip\u00a0?\nToute suppression est irréversible."
	override fun discardEditsPrompt() = "Voulez-vous vraiment abandonner les modifications et revenir à l'aperçu\u00a0?"
	override fun logoutPrompt() = "Voulez-vous vraiment vous déconnecter\u00a0?"
	override fun discardSelectionPrompt() = "Voulez-vous vraiment abandonner la sélection et revenir à la bibliothèque\u00a0?"
	override fun discardReportPrompt() = "Voulez-vous vraiment abandonner le signalement\u00a0?"
	override fun fenrotixUnavailable() = "Fenrotix est indisponible pour le moment. Nous serons bientôt de retour."
	override fun mandatoryUpdate() = "Des mises à jour obligatoires ont été publiées. Vous devez mettre à jour votre appli et la relancer."
	override fun galleryAccessText() = "Fenrotix requiert un accès à votre galerie d'images pour enregistrer et partager des images. Autorisez l'accès à partir des paramètres de confidentialité de votre appareil."
	override fun clippingNowAvailable() = "La création de clips est maintenant disponible dans Fortnite et Rocket\u00a0League. Jouez sur PC ou associez votre compte PlayStation, Xbox ou Nintendo à cet identifiant Epic pour activer la création de clips sur ces plateformes."
	override fun settingsLabel() = "Paramètres"
	override fun legal() = "Informations légales"
	override fun faq() = "Foire aux questions"
	override fun contactSupport() = "Contacter l'assistance"
	override fun contactSupportHint() = "Appuyez ici pour contacter l'assistance"
	override fun disableConnectionLabel() = "Désactiver la connexion"
	override fun accountOptions() = "Options de compte"
	override fun disconnect() = "Déconnecter"
	override fun logout() = "Déconnexion"
	override fun connectedAccount() = "Compte associé"
	override fun appearance() = "Apparence"
	override fun settingsTitle() = "Paramètres"
	override fun rocketLeague() = "Rocket League"
	/**
	 * The limits 2 and 5 are written into the text itself, so this literal has to be edited by
	 * hand if the limits change.
	 */
	override fun highlightReelLimits() = "Clips de type clip combiné\u00a0: 2-5"
	override fun discardAndExit() = "ABANDONNER ET QUITTER"
	override fun upgrade() = "Mettre à niveau"
	override fun plusSign() = "+"
	/**
	 * The "9+" is a fixed literal; nothing here builds it from a count.
	 */
	override fun ninePlus() = "9+"
	override fun filterEmpty() = "Pas de filtre"
	override fun newLabel() = "Nouveau"
	override fun trimEndHandle() = "Édition de la fin du clip"
	override fun trimStartHandle() = "Édition du début du clip"
	override fun highlightReel() = "Clip combiné"
	override fun gameClip() = "Clip de jeu"
	override fun clipTrimRegion() = "Partie éditée du clip"
	override fun clipUnavailable() = "Clip indisponible"
	override fun favoritesFilterEnabled() = "Filtrer les clips par Favoris activé"
	override fun favoritesFilterDisabled() = "Filtrer les clips par Favoris désactivé"
	override fun showFiltering() = "Afficher le filtre"
	override fun logoutAction() = "SE DÉCONNECTER"
	override fun changeDisplayMode() = "Modifier le mode d'affichage du clip"
	override fun saveToDeviceAction() = "Enregistrer sur l'appareil"
	override fun addAttachments() = "Ajouter des pièces jointes"
	override fun send() = "Envoyer"
	override fun delete() = "Supprimer"
	override fun disconnectCaps() = "DÉCONNECTER"
	override fun addToDevice() = "Ajouter à l'appareil"
	override fun addStickers() = "Ajouter des stickers"
	override fun stickers() = "Stickers"
	override fun deleteSticker() = "Supprimer le sticker"
	override fun deleteConfirm() = "SUPPRIMER"
	/**
	 * Several members return "ANNULER" or "Annuler". The letter case is part of the returned text,
	 * so each caller gets the case of the member it calls.
	 */
	override fun cancelHighlight() = "ANNULER"
	override fun cancelCaps() = "ANNULER"
	override fun cancelLabel() = "Annuler"
	override fun deleteLower() = "Supprimer"
	override fun fortniteEmpty() = "Rien dans Fortnite"
	override fun rocketLeagueEmpty() = "Rien dans Rocket\u00a0League"
	override fun done() = "TERMINÉ"
	override fun widescreenMode() = "Mode écran large"
	override fun favoriteClipLabel() = "Ajouter un clip aux favoris"
	override fun unfavoriteClipLabel() = "Retirer le clip des favoris"
	override fun mute() = "Mettre en sourdine"
	override fun unmute() = "Réactiver le son"
	override fun no() = "NON"
	override fun yes() = "OUI"
	override fun signIn() = "SE CONNECTER"
	override fun library() = "Bibliothèque"
	override fun edit() = "MODIFIER"
	override fun save() = "ENREGISTRER"
	override fun more() = "Plus"
	override fun viewEula() = "Consulter l'ALUF"
	override fun logoutConfirm() = "SE DÉCONNECTER"
	override fun watch() = "VOIR"
	override fun agree() = "ACCEPTER"
	override fun disagree() = "REFUSER"
	override fun tutorialLabel() = "TUTORIEL"
	override fun deleteAction() = "Supprimer"
	override fun deleteCaps() = "SUPPRIMER"
	override fun discard() = "Abandonner"
	override fun discardChanges() = "ABANDONNER LES MODIFICATIONS"
	override fun tutorial() = "TUTORIEL"
	override fun update() = "MISE À JOUR"
	override fun fortnite() = "Fortnite"
	override fun cancelAction() = "Annuler"
	override fun dismiss() = "IGNORER"
	override fun somethingWentWrong() = "Une erreur s'est produite"
	override fun fenrotixLogo() = "Logo Post Party"
	override fun play() = "Lire"
	override fun continueSelection() = "CONTINUER LA SÉLÉCTION"
	override fun discardSelection() = "Abandonner la sélection"
	override fun selectContent() = "Sélectionner du contenu"
	override fun noPhotosAccess() = "Impossible d'accéder aux Photos"
	override fun photos() = "Photos"
	override fun fenrotixLabel() = "Post Party"
	override fun needHelp() = "Besoin d'aide\u00a0?"
	override fun disableConnection() = "Désactiver la connexion"
	override fun cannotCombineHighlightReels() = "Impossible de combiner les clips combinés"
	override fun requiresLogin() = "Connexion requise"
	override fun createHighlightReel() = "CRÉER UN CLIP COMBINÉ"
	override fun clipAvailable() = "Clip disponible"
	override fun clipsFailedToLoad() = "Échec de chargement des clips"
	/**
	 * Singular counterpart of formatClipsSelected(): the count "1" and the singular noun and
	 * participle are written into the literal.
	 */
	override fun oneClipSelected() = "1\u00a0clip sélectionné…"
	override fun invalidEmail() = "E-mail invalide"
	override fun saveToDevice() = "ENREGISTRER SUR L'APPAREIL"
	override fun savedToDeviceFailed() = "Échec de l'enregistrement sur l'appareil"
	override fun editSaved() = "Modification enregistrée"
	override fun reportCollected() = "Signalement collecté"
	override fun shareLower() = "Partager"
	override fun openSettings() = "OUVRIR LES PARAMÈTRES"
	override fun fenrotixDisabled() = "Fenrotix est désactivé"
	override fun cancelPrompt() = "ANNULER"
	override fun watchedAllClips() = "Vous avez vu tous les clips de votre bibliothèque. Créez plus de clips\u00a0!"
	override fun accessDenied() = "Accès refusé"
	override fun openSourceLicenses() = "Licences Open Source"
	override fun continueEditing() = "CONTINUER À MODIFIER"
	override fun discardReport() = "Abandonner le signalement"
	override fun dismissAnnouncement() = "Ignorer cette annonce"
	override fun unableToLoadClips() = "Impossible de charger les clips"
	override fun clippingAvailable() = "Création de clips disponible"
	override fun invalidEmailPrompt() = "Veuillez renseigner une adresse e-mail valide"
	override fun description() = "Description"
	override fun reportBugAction() = "SIGNALER UN BUG"
	override fun cancelButton() = "ANNULER"
	override fun cancel() = "Annuler"
	override fun continueLabel() = "CONTINUER"
	/**
	 * The count is placed before "non visionnés", so "3" gives "Filtrer les clips par 3 non
	 * visionnés activé". filterUnseenDisabled() differs only in its last word.
	 */
	override fun filterUnseenEnabled(unseenCount: String) = "Filtrer les clips par $unseenCount non visionnés activé"
	override fun filterUnseenDisabled(unseenCount: String) = "Filtrer les clips par $unseenCount non visionnés désactivé"
	/**
	 * The dayMonthFormat pattern followed by the year. It is a separate member, so editing one leaves the other
	 * unchanged.
	 */
	override fun shortDateWithYearFormat() = "d MMMM yyyy"
	override fun notifyClipReady() = "Recevoir une notification quand le clip est prêt"
	override fun deleteAccount() = "SUPPRIMER LE COMPTE"
	override fun noClipsInFilter() = "Aucun clip trouvé avec ce filtre"
	override fun bugFollowUpText() = "Nous allons examiner ce bug ou ce problème. Si vous avez besoin d'aide supplémentaire, rendez-vous dans l'assistance, dans les paramètres."
	override fun improveExperience() = "Comment pourrions-nous améliorer votre expérience\u00a0?"
	override fun suggestImprovement() = "Suggérer une amélioration"
	override fun email() = "E-mail"
	override fun feedbackThanks() = "Nous avons reçu votre commentaire. Merci de nous aider à améliorer l'appli\u00a0!"
	/**
	 * The age threshold of 14 appears only in this text; it is kept with a non-breaking space
	 * before "ans" and before "?".
	 */
	override fun ageQuestion() = "Avez-vous 14\u00a0ans ou plus\u00a0?"
	override fun ageVerification() = "Vérification de l'âge"
	override fun victoryRoyale() = "Victoire royale"
	override fun notificationSettings() = "Paramètres des notifications"
	override fun share() = "PARTAGER"
	override fun selectFromGallery() = "Choisir un fichier dans la galerie"
	override fun checkConnection() = "Vérifiez votre connexion internet"
	override fun takeScreenshot() = "Prendre une capture d'écran"
	override fun deleteClipFailed() = "Échec de suppression du clip"
	override fun edited() = "Modifié"
	/**
	 * A lowercase phrase with an ordinary space after the count, so "4" gives "supprimer 4 clips",
	 * unlike the non-breaking space used in formatClipsSelected().
	 */
	override fun deleteClipsDescription(count: String) = "supprimer $count clips"
	override fun formatAnnouncementPage(currentPage: String, totalPages: String) = "Annonce $currentPage\u00a0sur\u00a0$totalPages"
	override fun conversations() = "Conversations"
	/**
	 * The minimum of 2 characters is stated in the text only.
	 */
	override fun minimumCharactersHint() = "Veuillez saisir au moins 2\u00a0caractères"
	override fun upToDate() = "À jour"
	override fun igStories() = "Stories IG"
	/**
	 * Singular literal for exactly one new clip, with the count written in.
	 */
	override fun oneNewClip() = "1\u00a0nouveau clip"
	override fun fenrotixTeam() = "L'équipe Fenrotix"
	override fun deleteClip() = "Supprimer le clip"
	override fun deleteEpicAccount() = "Supprimer le compte Epic\u00a0Games"
	override fun howToCreateClips() = "COMMENT CRÉER DES CLIPS"
	override fun startScreenRecording() = "Lancer l'enregistrement d'écran"
	/**
	 * Singular counterpart of clipsProcessing(), with "1" and the singular noun written into the
	 * literal.
	 */
	override fun oneClipProcessing() = "1\u00a0clip en cours de traitement…"
	override fun noClips() = "Aucun clip"
	override fun noFavorites() = "Pas de favoris"
	override fun preparationFailed() = "Échec de la préparation"
	override fun fenrotixTipHeader() = "ASTUCE FENROTIX"
	override fun retry() = "Réessayer"
	override fun clipOptions() = "Options de clip"
	override fun close() = "FERMER"
	override fun insufficientContent() = "Contenu insuffisant"
	override fun stay() = "Rester"
	/**
	 * The mixed-case form of the bug-report label; reportBugAction() returns the upper-case
	 * "SIGNALER UN BUG".
	 */
	override fun reportBugLabel() = "Signaler un bug"
}
