/*
 * Builds, persists, fetches and filters Image objects against the Repository held in m_rep, and
 * seeds the repository with a bootstrap image. storeImage and fetchImage rethrow the repository's
 * duplicate and missing-entity exceptions with image-specific messages carrying the image name,
 * and the name-based delete and the bootstrap seeding go through them. Every query loads all
 * ImageImpl objects with fetchAll and filters them in memory by creator, owner, disk group and
 * volume, image type, base type, version or platform. fetchImagesByType hands three base type
 * names on to fetchImagesByBaseType.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.resources.PrCgMsgID;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.BaseImageType;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.ImageTypeException;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.resources.PrGrMsgID;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

/**
 * factory class for Image
 */
 
public class ImageFactoryImpl
{

   /**
    * Repository used by every method except buildImage and fetchImagesByVersionFromList; update
    * replaces it for later calls.
    */
   private Repository m_rep;   

   public ImageFactoryImpl ( Repository rep )
   {
      m_rep = rep;
   }

   /**
    * builds a skeleton image object
    *
    * @param  name 	the name for image
    */
   public Image buildImage (String name) throws ImageException
   {
      // Rejects null, empty and whitespace-only names, so a name of two spaces fails here with an
      // internal error rather than becoming an ImageImpl.
      if (name == null || name.trim().length() == 0)
         throw new ImageException(PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                                   "GHRepos-buildImage-error_1");
      return (new ImageImpl(name));
   }


   /**
    * makes image persistent (stores into the repository)
    *
    * @param 	image  a reference to the actual image
    */
   public void storeImage (Image image) 
      throws ImageException, RepositoryException, ACEException, 
             EntityAlreadyExistsException
   {
      try
      {
         ACEFactory.getInstance(m_rep);
         image.getACEList();
	 m_rep.store(image);
      }
      catch(EntityAlreadyExistsException eaee)
      {
	 // Rewraps the duplicate with an image-specific message naming the image and keeps the
	 // original as cause; callers still catch EntityAlreadyExistsException, as storeBuiltInImages
	 // does.
	 throw new EntityAlreadyExistsException(eaee, 
		   PrGrMsgID.IMAGE_ALREADY_EXISTS, image.getImageName());
      }

   }

   /**
    * Fetches a specific image
    *
    * @param imageName 	the image name to fetch
    */
   public Image fetchImage(String imageName) 
      throws ImageException, RepositoryException, EntityNotExistsException
   {
      Image   im = null;
      ImageImpl newImg = null;

      try
      {
         // Images are keyed by their name under the ImageImpl class.
         im = (Image)(m_rep.fetch(ImageImpl.class, imageName));
      }
      catch(EntityNotExistsException enee)
      {
	// try extracting the user exception here itself
	throw new EntityNotExistsException(enee, PrGrMsgID.NO_SUCH_IMAGE, imageName);
      }

      return im;
   }


   /**
    * delete image
    *
    * @param  imageName is the name of the image to delete
    */
   public void deleteImage(String imageName) 
      throws ImageException, RepositoryException, ACEException,
             EntityNotExistsException
   {
      // Fetching first turns a missing image into the NO_SUCH_IMAGE exception from fetchImage
      // before any delete is attempted.
      deleteImage( fetchImage(imageName) );
   }

   /**
    * delete Image
    *
    * @param  image is the image object whose rep object is to be deleted 
    */
   public void deleteImage(Image image) 
      throws ImageException, RepositoryException, ACEException,
             EntityNotExistsException
   {
      m_rep.delete(image);
   }

   /**
    * update Image
    *
    * @param  image is the image to be updated in the repository 
    */
   public Image updateImage(Image image) 
      throws ImageException, ACEException, RepositoryException
   {
      // Returns what the repository hands back from update, cast to Image, rather than the
      // argument.
      Image im = (Image)(m_rep.update(image));
      return im;
   }
  
   /**
    * fetches all images 
    */
   public List<Image> fetchAllImages() 
      throws ImageException, RepositoryException
   {
      // Each object is cast to Image; the list is new and empty when no images are stored.
      List<Object> olist = m_rep.fetchAll("ImageImpl");
      List<Image> imList = new ArrayList<Image>();
      for (Object obj : olist)
      {
         imList.add((Image)obj);
      }
      return (imList);
   }

   /**
    * fetches all images created by the specified user
    */
   public List<Image> fetchAllImages(String userName) 
      throws ImageException, RepositoryException
   {
      List<Object> olist = m_rep.fetchAll("ImageImpl");
      List<Image> imList = new ArrayList<Image>();
      for (Object obj : olist)
      {
         String creator = ((Image)obj).getCreator();
         // Because the comparison starts from userName, an image with a null creator is simply not
         // matched, while a null userName throws NullPointerException.
         if (userName.equals(creator))
         {
            imList.add((Image)obj); 
         }
      }
      return (imList);
   }

   /**
    * retreives all images owned by an OSUser
    *
    * @param  userName is the name of the OS user 
    */
   public List<Image>  fetchImagesByOwner(String userName)
      throws ImageException, RepositoryException, OSUserException
   {
      List<Object> olist = m_rep.fetchAll("ImageImpl");
      List<Image> imList = new ArrayList<Image>();
      for (Object obj : olist)
      {
         // Matches the user name of the image's owner, not its creator as fetchAllImages(String)
         // does.
         String owner = ((Image)obj).getOwner().getUserName();
         if (userName.equals(owner))
         {
            imList.add((Image)obj); 
         }
      }
      return (imList);
   }

   /**
    * Returns images matching both disk group and volume; an image matching only one is left out,
    * as is one whose disk group or volume is null.
    */
   public List<Image> fetchImagesByDgAndVolume(String diskGroup, String volume)
      throws ImageException, RepositoryException
   {
      List<Object> olist = m_rep.fetchAll("ImageImpl");
      List<Image> imList = new ArrayList<Image>();
      for (Object obj : olist)
      {
         if (diskGroup.equals(((Image)obj).getDiskGroup()) && 
             volume.equals(((Image)obj).getVolume()))
         {
            imList.add((Image)obj); 
         }
      }
      return (imList);
   }

   /**
    * retreive Images by the image type
    *
    * @param  type type of the image
    */
   public List<Image> fetchImagesByType(String type)
      throws ImageException, RepositoryException
   {
      // The type is trimmed once, so a padded name such as " SOFTWARE " is handled as SOFTWARE.
      String imgType = type.trim();
      Trace.out("Fetching images with image type " + imgType);
      List<Object> olist = m_rep.fetchAll("ImageImpl");
      List<Image> imList = new ArrayList<Image>();
      // The BASESOFTWARE type name matches every stored image, with no check of each image's type.
      if (BaseImageType.BASESOFTWARE.toString().equals(imgType))
      {
         for (Object obj : olist)
         {
            imList.add( (Image) obj);
         }
      }
      else
      if (imgType.equals(BaseImageType.ORACLEDBSOFTWARE.toString()) ||
          imgType.equals(BaseImageType.ORACLEGISOFTWARE.toString()) ||
          imgType.equals(BaseImageType.SOFTWARE.toString()))
      {
         // Get all images with base type ORACLEDBSOFTWARE, ORACLEGISOFTWARE or SOFTWARE
         try
         {
            // fetchImagesByBaseType loads the images again and also matches images whose type has
            // this name as its base type.
            return fetchImagesByBaseType(imgType);
         }
         catch (ImageTypeException e)
         {
            Trace.out("ImageTypeException: " + e);
            // ImageTypeException is converted to ImageException with the same message, so callers
            // of this method never see ImageTypeException.
            throw new ImageException(e.getMessage());
         }
      }
      else
      {
         for (Object obj : olist)
         {
            // Any other name must equal the image type's string form exactly; no base type
            // matching is done.
            if ( ((Image)obj).getImageType().toString().equals(imgType) )
            {
               imList.add((Image)obj);
            }
         }
      }
      return (imList);
   }

   public List<Image> fetchImagesByBaseType(String baseType)
      throws ImageException, RepositoryException, ImageTypeException
   {
      Trace.out("Fetching images with base type " + baseType);
      List<Object> olist = m_rep.fetchAll("ImageImpl");
      List<Image> imList = new ArrayList<Image>();
      for (Object obj : olist)
      {
         // An image matches when either its type's base type or its type itself has this name;
         // with "SOFTWARE", an image typed SOFTWARE and one whose type has base SOFTWARE are both
         // returned.
         if ((((Image)obj).getImageType().getBaseType().toString().equals(baseType.trim())) ||
             (((Image)obj).getImageType().toString().equals(baseType.trim())))
         {
            imList.add((Image)obj);
         }
      }
      return (imList);
   }

   public List<Image> fetchImagesByVersion(String ver)
      throws ImageException, RepositoryException
   {
      Version auxVer;
      List<Object> olist = m_rep.fetchAll("ImageImpl");
      List<Image> imList = new ArrayList<Image>();
      Version version = null;
      try
      {
         // The version string is parsed once before the scan; a string that Version.getVersion
         // rejects ends the query with an ImageException carrying its message.
         version = Version.getVersion(ver);
      }
      catch (ConfigurationException e)
      {
         Trace.out("ConfigurationException: " + e.getMessage());
         throw new ImageException(e.getMessage()); 
      }
      for (Object obj : olist)
      {
         auxVer = ((Image)obj).getdbswVersion();
         // Images with no database software version are skipped rather than compared.
         if ((auxVer != null) && version.equals(auxVer))
         {
            imList.add((Image)obj);
         }
      }
      return (imList);
   }

   /**
    * Applies the same version filter as fetchImagesByVersion to a list the caller supplies,
    * without reading the repository; the input list is left unchanged.
    */
   public List<Image> fetchImagesByVersionFromList(String ver, List<Image> iList)
      throws ImageException, RepositoryException
   {
      List<Image> imList = new ArrayList<Image>();
      Version version = null;
      try
      {
         version = Version.getVersion(ver);
      }
      catch (ConfigurationException e)
      {
         Trace.out("ConfigurationException: " + e.getMessage());
         throw new ImageException(e.getMessage());
      }
      for (Image img : iList )
      {
         Version auxVer = img.getdbswVersion();
         if ((auxVer != null) && version.equals(auxVer))
         {
            imList.add(img);
         }
      }
      return (imList);
   }

   public List<Image> fetchImagesByPlatform(String plat)
      throws ImageException, RepositoryException
   {
      List<Object> olist = m_rep.fetchAll("ImageImpl");
      List<Image> imList = new ArrayList<Image>();

      for (Object obj : olist)
      {
         // Because the comparison starts from plat, images with a null platform are left out.
         if (plat.equals(((Image)obj).getPlatform()))
         {
            imList.add((Image)obj);
         }
      }
      return (imList);
   }

   public void storeBuiltInImages()
      throws ImageException, OSUserException, ACEException, 
             RepositoryException
   {
      ImageImpl bootImage = new ImageImpl();
      bootImage.makeBootStrapImage();
      try
      {
         // Looks up the SOFTWARE image type through a new ImageTypeFactoryImpl on the same
         // repository; if the type is missing or the lookup throws ImageTypeException, the
         // exception is swallowed and the bootstrap image is stored without setImageType being
         // called.
         ImageTypeFactoryImpl itfi = new ImageTypeFactoryImpl(m_rep);
         ImageType type = itfi.fetchImageType(BaseImageType.SOFTWARE.toString());
         bootImage.setImageType(type);
      }
      catch (EntityNotExistsException ene)
      { } 
      catch (ImageTypeException e)
      { }
      try
      {
         // storeImage rethrows a duplicate as EntityAlreadyExistsException, so an already seeded
         // bootstrap image is only traced; other failures propagate.
         storeImage(bootImage);
      }
      catch (EntityAlreadyExistsException eae)
      {
         Trace.out("Boot image already exists.");
      }
   }
   
   /**
    * updates the repository ref
    *
    * param rep   repository reference
    */
   public void update(Repository rep)
   {
      // Later calls, including the SOFTWARE type lookup in storeBuiltInImages, use the new
      // repository.
      m_rep = rep;
   }

}
